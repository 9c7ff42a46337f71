package b;

public @interface ColorInt {
}
