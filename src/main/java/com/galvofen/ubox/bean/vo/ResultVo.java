/*
 * Carries one boolean result, which reads as false when absent.
 */
package com.galvofen.ubox.bean.vo;

public class ResultVo {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
