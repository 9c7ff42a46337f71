/*
 * A final class with no state and only an empty constructor.
 */
package com.galvofen.ubox.ui;

public final class EmptyHolder {

    public EmptyHolder() {
    }
}
