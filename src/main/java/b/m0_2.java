package b;

public @interface m0_2 {
}
