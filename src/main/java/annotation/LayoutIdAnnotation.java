package annotation;

public @interface LayoutIdAnnotation {
}
