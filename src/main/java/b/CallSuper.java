package b;

public @interface CallSuper {
}
