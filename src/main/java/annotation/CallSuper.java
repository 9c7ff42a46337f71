package annotation;

public @interface CallSuper {
}
