/*
 * Wraps a single type string.
 */
package com.galvofen.ubox.bean;

public class StrBean {
    public String type;
}
