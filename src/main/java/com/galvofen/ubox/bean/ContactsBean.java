/*
 * Plain contact record of public string fields, with no behaviour.
 */
package com.galvofen.ubox.bean;

public class ContactsBean {

    public String id;
    public String phone;
    public String mobile;
    public String name;
    public String headImg;
    public String userName;
    public String companyName;
}
