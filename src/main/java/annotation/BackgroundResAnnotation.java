package annotation;

public @interface BackgroundResAnnotation {
}
