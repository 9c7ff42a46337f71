package util;

public @interface Internal {
}
