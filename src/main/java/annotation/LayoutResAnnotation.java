package annotation;

public @interface LayoutResAnnotation {
}
