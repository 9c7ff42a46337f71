package annotation;

public @interface CallSuperAnnotation {
}
