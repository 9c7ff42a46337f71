/*
 * Holds one type string, set only by the constructor.
 */
package com.galvofen.ubox.bean.form;

public class UserDealerTypeForm {
    private String type;

    public UserDealerTypeForm(String type) {
        this.type = type;
    }
}
