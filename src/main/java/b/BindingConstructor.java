package b;

public @interface BindingConstructor {
}
