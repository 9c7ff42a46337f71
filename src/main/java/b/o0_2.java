package b;

public @interface o0_2 {
}
