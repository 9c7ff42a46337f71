/*
 * Offers one instance method with an empty body; calling it has no effect.
 */
package com.galvofen.ubox.utils;

public class NoOpHelper {

    /**
     * 不做任何事情
     */
    public void doNothing() {

    }

}
