/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.galvofen.ubox.utils;

public class UtilsException extends RuntimeException {
    public UtilsException(String message) {
        super(message);
    }
}
