/*
 * A duplicate flag that only reflection can set; it reads false until filled.
 */
package com.galvofen.ubox.bean.vo;

public class DuplicateAccountVo {
    private boolean duplicate;

    public boolean isDuplicate() {
        return duplicate;
    }
}
