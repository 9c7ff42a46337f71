package annotation;

public @interface UiThread {
}
