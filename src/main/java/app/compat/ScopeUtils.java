/*
 * Converts between scope strings and Google Play services Scope objects in both directions.
 * Collections and sets are first copied into arrays and passed to the array-based converters, so
 * each direction has a single loop, and every entry point rejects a null argument up front.
 */
package app.compat;

import android.text.TextUtils;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import androidx.annotation.Keep;

/** 权限处理 */
@Keep
public final class ScopeUtils {
  private ScopeUtils() {}

  @Keep
  public static Set<Scope> parseScopeCollection(Collection<String> scopeStrings) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
    return toScopeSet(scopeStrings.toArray(new String[scopeStrings.size()]));
  }

  @Keep
  public static Set<Scope> toScopeSet(String... scopeStrings) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
    // Null and empty strings are skipped, so the set can be smaller than the input, which only
    // sets its initial capacity.
    Set<Scope> scopes = new HashSet<>(scopeStrings.length);
    for (String scopeString : scopeStrings) {
      if (!TextUtils.isEmpty(scopeString)) {
        scopes.add(new Scope(scopeString));
      }
    }
    return scopes;
  }

  @Keep
  public static String[] toScopeStrings(Scope[] scopes) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(scopes, "scopes can't be null.");
    String[] str = new String[scopes.length];
    for (int i = 0; i < scopes.length; i++) {
      str[i] = scopes[i].getScopeUri();
    }
    return str;
  }

  @Keep
  public static String[] toScopeStringsFromSet(Set<Scope> scopes) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(scopes, "scopes can't be null.");
    // Output order follows the set's iteration order, so for a HashSet, such as one from
    // toScopeSet, it is unspecified.
    return toScopeStrings(scopes.toArray(new Scope[scopes.size()]));
  }
}
