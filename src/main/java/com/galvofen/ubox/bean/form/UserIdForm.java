/*
 * Holds one user id string, set only by the constructor.
 */
package com.galvofen.ubox.bean.form;

public class UserIdForm {
    private String userId;

    public UserIdForm(String userId) {
        this.userId = userId;
    }
}
