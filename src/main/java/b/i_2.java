package b;

public @interface i_2 {
}
