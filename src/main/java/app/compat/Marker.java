package app.compat;

import annotation.Keep;

/** Marker注解 */
@Keep
public @interface Marker {}
