/*
 * Answers whether the running Android release is at least a given version, each check comparing
 * Build.VERSION.SDK_INT with the matching version code. The five oldest checks return true without
 * reading the device, and the Q check also accepts preview builds.
 */
package app.compat;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
@Internal
public final class SdkVersion {
  private SdkVersion() {}

  /**
   * Returns true on every device without any runtime check, as do the next four methods.
   */
  @Keep
  public static boolean isAtLeastCupcake() {
    return true;
  }

  @Keep
  public static boolean isAtLeastDonut() {
    return true;
  }

  @Keep
  public static boolean isAtLeastEclair() {
    return true;
  }

  @Keep
  public static boolean isAtLeastFroyo() {
    return true;
  }

  @Keep
  public static boolean isAtLeastGingerbread() {
    return true;
  }

  @Keep
  public static boolean isAtLeastJellyBeanMr1() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
  }

  @Keep
  public static boolean isAtLeastJellyBeanMr2() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
  }

  @Keep
  public static boolean isAtLeastKitKat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }

  @Keep
  public static boolean isAtLeastKitKatWatch() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
  }

  @Keep
  public static boolean isAtLeastLollipop() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  @Keep
  public static boolean isAtLeastLollipopMr1() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  @Keep
  public static boolean isAtLeastMarshmallow() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @Keep
  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  @Keep
  public static boolean isAtLeastOreo() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  @Keep
  public static boolean isAtLeastPie() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }

  @Keep
  public static boolean isAtLeastQ() {
    // True if BuildCompat says so, if a release build (codename REL) reports SDK 29 or higher, or
    // if a preview codename is a single letter from Q to Z; for example codename R passes the
    // third test, while REL fails it because its length is 3.
    return androidx.core.os.BuildCompat.isAtLeastQ()
        || (Build.VERSION.CODENAME.equals("REL") && Build.VERSION.SDK_INT >= 29)
        || (Build.VERSION.CODENAME.length() == 1
            && Build.VERSION.CODENAME.charAt(0) >= 'Q'
            && Build.VERSION.CODENAME.charAt(0) <= 'Z');
  }
}
