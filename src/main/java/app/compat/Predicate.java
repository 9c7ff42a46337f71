/*
 * Generic one-method test that accepts or rejects a value of type T.
 */
package app.compat;

import androidx.annotation.Keep;

/** 断言 */
@Keep
public interface Predicate<T> {
  @Keep
  boolean apply(T input);
}
