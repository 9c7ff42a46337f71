package annotations;

public @interface LayoutResAnnotation {
}
