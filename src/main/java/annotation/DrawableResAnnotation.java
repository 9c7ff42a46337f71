package annotation;

public @interface DrawableResAnnotation {
}
