package b;

public @interface LayoutResAnnotation {
}
