/*
 * Points the adapter library's load-more footer at the app's layout and names the views it shows
 * while loading, after a failed load, and when no more data is left.
 */
package com.galvofen.ubox.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.galvofen.ubox.R;

/**
 * The lists' load-more footer.
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.footer_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.footer_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.footer_load_end;
    }
}
