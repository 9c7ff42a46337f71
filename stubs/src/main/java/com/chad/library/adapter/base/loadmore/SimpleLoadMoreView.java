// Stands in for BaseRecyclerViewAdapterHelper 2.x (loadmore.SimpleLoadMoreView): the default load-more footer.
package com.chad.library.adapter.base.loadmore;

import com.galvofen.ubox.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
