package annotations;

public @interface IdRes {
}
