package t4;

public @interface f_2 {
}
