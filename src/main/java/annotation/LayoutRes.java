package annotation;

public @interface LayoutRes {
}
