/*
 * Hands out one shared PackageHelper per process, built lazily on the first call.
 */
package app.pkg;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.VisibleForTesting;

@Keep
public class PackageHelperProvider {
  private static PackageHelperProvider sInstance = new PackageHelperProvider();

  private PackageHelper helper = null;

  @VisibleForTesting
  private final synchronized PackageHelper getHelper(Context context) {
    // Only the first context is used; later contexts are ignored once the helper exists, and the
    // given context stands in when it has no application context.
    if (this.helper == null) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
        applicationContext = context;
      }
      this.helper = new PackageHelper(applicationContext);
    }
    return this.helper;
  }

  @Keep
  public static PackageHelper get(Context context) {
    return sInstance.getHelper(context);
  }
}
