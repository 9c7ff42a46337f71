package com.galvofen.ubox.bean.form;

/**
 * type is "LIKE" or "CANCEL".
 */
public class PostIdForm {
    private String postId;
    private String type;

    /**
     * Nothing here checks type, so a string other than LIKE or CANCEL is kept as given.
     */
    public PostIdForm(String postId, String type) {
        this.postId = postId;
        this.type = type;
    }
}
