package b;

public @interface Nullable {
}
