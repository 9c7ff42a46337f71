package annotation;

public @interface Keep {
}
