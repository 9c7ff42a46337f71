/*
 * Pairs a club ID with a sign-user ID as plain strings; both are stored and returned as given, and
 * remain null when the empty constructor is used without setters.
 */
package com.galvofen.ubox.bean.form;

public class SignForm {
    private String clubId;
    private String signUserId;
    public SignForm(){}
    public SignForm(String clubId, String signUserId) {
        this.clubId = clubId;
        this.signUserId = signUserId;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getSignUserId() {
        return signUserId;
    }

    public void setSignUserId(String signUserId) {
        this.signUserId = signUserId;
    }
}
