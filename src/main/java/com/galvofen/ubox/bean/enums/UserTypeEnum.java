package com.galvofen.ubox.bean.enums;

/**
 * Account kinds; the value is sent as accountType.
 */
public enum UserTypeEnum {
    /**
     * EMAIL is the only account kind here, and its accountType is "1".
     */
    EMAIL("1");

    private final String accountType;

    UserTypeEnum(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountType() {
        return accountType;
    }
}
