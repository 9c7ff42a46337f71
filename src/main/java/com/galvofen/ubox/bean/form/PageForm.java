/*
 * Paging values page and skip, both kept as strings and set only by the constructor.
 */
package com.galvofen.ubox.bean.form;

public class PageForm {
    private String page;
    private String skip;

    public PageForm(String page, String skip) {
        this.page = page;
        this.skip = skip;
    }
}
