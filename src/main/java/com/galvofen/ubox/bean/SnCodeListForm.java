/*
 * Wraps a list of SN code strings; the setter stores the list reference it is given.
 */
package com.galvofen.ubox.bean;

import java.util.List;

public class SnCodeListForm {
    private List<String> snCodeList;

    public void setSnCodeList(List<String> snCodeList) {
        this.snCodeList = snCodeList;
    }
}
