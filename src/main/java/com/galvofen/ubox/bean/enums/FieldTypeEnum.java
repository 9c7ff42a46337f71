package com.galvofen.ubox.bean.enums;

/**
 * Which profile field an UpdateUserInfoForm changes ("1" is the gender).
 */
public enum FieldTypeEnum {
    NICKNAME("0"),
    HEAD_IMAGE("2");

    /**
     * This code is what gets sent, and it is not the same as name().
     */
    private final String fieldType;

    FieldTypeEnum(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldType() {
        return fieldType;
    }
}
