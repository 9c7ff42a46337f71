/*
 * Carries an unread message count, which reads as zero when absent.
 */
package com.galvofen.ubox.bean.vo;

public class UnReadMessageVo {
    private int count;

    public int getCount() {
        return count;
    }
}
