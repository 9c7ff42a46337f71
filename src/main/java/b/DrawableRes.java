package b;

public @interface DrawableRes {
}
