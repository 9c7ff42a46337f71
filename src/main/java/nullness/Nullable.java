package nullness;

public @interface Nullable {
}
