package app.compat;

import androidx.annotation.Keep;

/** Marker注解 */
@Keep
public @interface Marker {}
