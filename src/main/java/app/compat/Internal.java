/*
 * Marker annotation with no elements; without @Retention, reflection cannot see it at runtime.
 */
package app.compat;

public @interface Internal {
}
