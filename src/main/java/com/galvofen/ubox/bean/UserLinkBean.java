/*
 * Serializable record of dealerNo, parentNo, role, companyName and name strings.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;

public class UserLinkBean implements Serializable {
    public String dealerNo;
    public String companyName;
    public String role;
    public String parentNo;
    public String name;
}
