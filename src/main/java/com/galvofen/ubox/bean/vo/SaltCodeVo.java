/*
 * Pairs a saltCode string with a randomSalt string, both stored and returned unchanged; the class
 * computes and checks neither, and both stay null after the no-argument constructor.
 */
package com.galvofen.ubox.bean.vo;

/**
 * Describe: 加密码实体
 */


public class SaltCodeVo {
    private String saltCode;
    private String randomSalt;
    public SaltCodeVo() {
    }

    public SaltCodeVo(String saltCode, String randomSalt) {
        this.saltCode = saltCode;
        this.randomSalt = randomSalt;
    }

    public String getSaltCode() {
        return saltCode;
    }

    public void setSaltCode(String saltCode) {
        this.saltCode = saltCode;
    }

    public String getRandomSalt() {
        return randomSalt;
    }

    public void setRandomSalt(String randomSalt) {
        this.randomSalt = randomSalt;
    }
}
