package b;

public @interface UiThread {
}
