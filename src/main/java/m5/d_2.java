package m5;

public @interface d_2 {
}
