/*
 * Carries one updated user-info value together with a fieldType string; both are plain strings
 * stored as given, so interpreting fieldType is left to the code that reads the form.
 */
package com.galvofen.ubox.bean.form;

/**
 * Describe: 提交修改的用户信息
 */


public class UpdateUserInfoForm {
    private String updateField;
    private String fieldType;
    public UpdateUserInfoForm(){}

    public UpdateUserInfoForm(String updateField, String fieldType) {
        this.updateField = updateField;
        this.fieldType = fieldType;
    }

    public String getUpdateField() {
        return updateField;
    }

    public void setUpdateField(String updateField) {
        this.updateField = updateField;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }
}
