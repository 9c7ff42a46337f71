package annotation;

public @interface StringResAnnotation {
}
