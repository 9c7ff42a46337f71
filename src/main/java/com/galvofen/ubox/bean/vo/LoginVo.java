/*
 * Holds the token returned for a login, read through its getter.
 */
package com.galvofen.ubox.bean.vo;

public class LoginVo {
    private String token;

    public String getToken() {
        return token;
    }
}
