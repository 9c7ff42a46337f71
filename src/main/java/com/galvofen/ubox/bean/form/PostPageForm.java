/*
 * Paging values plus a post type and a user id, all strings set only by the constructor.
 */
package com.galvofen.ubox.bean.form;

public class PostPageForm {
    private String page;
    private String skip;
    private String postType;
    private String userId;

    public PostPageForm(String page, String skip, String postType, String userId) {
        this.page = page;
        this.skip = skip;
        this.postType = postType;
        this.userId = userId;
    }
}
