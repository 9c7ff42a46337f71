/*
 * Holds one label's id, name, English name and orderIndex, all as strings.
 */
package com.galvofen.ubox.bean;

public class UserLabelBean {
    public String id;
    public String name;
    public String nameEn;
    public String orderIndex;
}
