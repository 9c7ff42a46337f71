/*
 * Wraps a Context to answer package, permission and caller questions through PackageManager,
 * AppOpsManager and Binder. Lookups by name pass NameNotFoundException on to the caller, the
 * caller checks use the newer API when the release allows it and fall back otherwise, and the
 * own-process instant app check goes to the cached detector.
 */
package app.pkg;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.Keep;
import app.compat.SdkVersion;

/**
 * 包管理器助手
 */
@Keep
public class PackageHelper {

  private final Context context;

  public PackageHelper(Context context) {
    this.context = context;
  }

  @Keep
  public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  @Keep
  public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getPackageInfo(packageName, flags);
  }

  public final PackageInfo getPackageInfoWithSignatures(String packageName, int featureId, int userId) throws PackageManager.NameNotFoundException {
    // featureId and userId are not used.
    return this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
  }

  public final String[] getPackageNamesForUid(int uid) {
    return this.context.getPackageManager().getPackagesForUid(uid);
  }

  /**
   * 检查包并且uid是否相同
   * @param uid uid
   * @param packageName 包名称
   * @return 包是否属于该uid
   */
  @TargetApi(19)
  public final boolean checkPackageUid(int uid, String packageName) {
    // From KitKat on, checkPackage throws SecurityException when the package does not belong to
    // the uid, so reaching the next line means a match.
    if (SdkVersion.isAtLeastKitKat()) {
      try {
        ((AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, packageName);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    }
    // Older releases scan the packages sharing the uid; a null package name or a uid with no
    // packages gives false.
    String[] packageNames = this.context.getPackageManager().getPackagesForUid(uid);
    if (packageName != null && packageNames != null) {
      for (int i = 0; i < packageNames.length; i++) {
        if (packageName.equals(packageNames[i])) {
          return true;
        }
      }
    }
    return false;
  }

  @Keep
  public int checkCallingPermission(String permission) {
    // Also counts as granted when no IPC call is being handled, because the check then uses this
    // process's own permissions.
    return this.context.checkCallingOrSelfPermission(permission);
  }

  @Keep
  public int checkPackagePermission(String permission, String packageName) {
    return this.context.getPackageManager().checkPermission(permission, packageName);
  }

  @Keep
  public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
    // Loads ApplicationInfo with flags 0 only to read the label; an unknown package throws
    // NameNotFoundException.
    return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  @Keep
  public boolean isCallerInstantApp() {
    // A calling uid equal to this process's uid means the call comes from this app itself, so the
    // cached result is used.
    if (Binder.getCallingUid() == Process.myUid()) {
      return InstantAppDetector.isInstantApp(this.context);
    } else if (!SdkVersion.isAtLeastOreo()) {
      return false;
    } else {
      // Other callers are mapped from uid to package name; a null name gives false.
      String packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageName != null) {
        return this.context.getPackageManager().isInstantApp(packageName);
      }
      return false;
    }
  }
}
