/*
 * Envelope for list responses: status 0 or 200 counts as success and 911 as unauthorized.
 */
package com.galvofen.ubox.base;

import java.util.List;

public class BaseResponse<T> {
    public int status;
    public String msg;
    public List<T> data;

    public boolean isSuccess() {
        return status == 0 || status == 200;
    }

    public boolean isUnAuthorized() {
        return status == 911;
    }

}
