package annotations;

public @interface PrivateMethodAnnotation {
}
