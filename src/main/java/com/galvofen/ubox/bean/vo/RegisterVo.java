/*
 * Holds the token returned for registration, read through its getter.
 */
package com.galvofen.ubox.bean.vo;

public class RegisterVo {
    private String token;

    public String getToken() {
        return token;
    }
}
