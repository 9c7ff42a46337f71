package annotations;

public @interface CallSuperAnnotation {
}
