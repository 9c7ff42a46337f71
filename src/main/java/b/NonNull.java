package b;

public @interface NonNull {
}
