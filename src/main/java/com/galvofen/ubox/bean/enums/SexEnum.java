/*
 * Maps gender ids 0, 1 and 2 to constants with English labels.
 */
package com.galvofen.ubox.bean.enums;

/**
 * 性别枚举类
 *
 */
public enum SexEnum {
    /**
     * 男
     */
    MALE("0", "male"),
    /**
     * 女
     */
    FEMALE("1", "female"),
    /**
     * 未知
     */
    UNKNOWN("2", "others");

    private String id;
    private String sex;

    SexEnum(String id, String sex) {
        this.id = id;
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Matches id exactly. For example, 1 gives FEMALE, while 2, any other string and null all give
     * UNKNOWN.
     */
    public static SexEnum getGenderById(String id){
        for (SexEnum sex : SexEnum.values()) {
            if (sex.id.equals(id)){
                return sex;
            }
        }
        return UNKNOWN;
    }

}
