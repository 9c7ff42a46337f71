package b;

public @interface RequiresApi {
    int api();
}
