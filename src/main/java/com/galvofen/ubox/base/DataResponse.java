/*
 * Envelope holding a single data item; code 0 or 200 means success, 911 unauthorized.
 */
package com.galvofen.ubox.base;

public class DataResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0 || code == 200;
    }

    public boolean isUnAuthorized() {
        return code == 911;
    }

}
