/*
 * Holds one bar code string, set only by the constructor.
 */
package com.galvofen.ubox.bean.form;

public class ProductCodeFrom {
    private String barCode;

    public ProductCodeFrom(String barCode) {
        this.barCode = barCode;
    }
}
