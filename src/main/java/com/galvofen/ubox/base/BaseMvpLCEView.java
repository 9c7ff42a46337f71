/*
 * Paged-list view contract: receives loaded items with a has-more flag, optionally with their
 * page, exposes its pull-to-refresh layout and can be asked to load.
 */
package com.galvofen.ubox.base;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import java.util.List;

public interface BaseMvpLCEView<M> extends MvpView {

    void setData(List<M> data, boolean hasMore);

    void setData(int page, List<M> data, boolean hasMore);

    PtrClassicRefreshLayout getPtrFrameLayout();

    void loadData(boolean pullToRefresh);

}
