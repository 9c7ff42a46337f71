/*
 * Holds a single product BomCode string for submission; the value is stored and returned
 * unchanged, and is null until set.
 */
package com.galvofen.ubox.bean.form;

/**
 * Describe: 提交BomCode实体
 */


public class ProductBomCodeForm {
    private String productBomCode;
    public ProductBomCodeForm(){}

    public ProductBomCodeForm(String productBomCode) {
        this.productBomCode = productBomCode;
    }

    public String getProductBomCode() {
        return productBomCode;
    }

    public void setProductBomCode(String productBomCode) {
        this.productBomCode = productBomCode;
    }
}
