package b;

public @interface f1_2 {
}
