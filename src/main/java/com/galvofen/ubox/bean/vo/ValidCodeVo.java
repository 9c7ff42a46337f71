/*
 * Carries one validity flag, which reads as false when absent.
 */
package com.galvofen.ubox.bean.vo;

public class ValidCodeVo {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
