package annotation;

public @interface PrivateMethodAnnotation {
}
