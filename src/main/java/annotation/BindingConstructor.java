package annotation;

public @interface BindingConstructor {
}
