package annotation;

public @interface NonNull {
}
