/*
 * Presenter base for paged lists: it turns refresh or load-more requests into a page number and
 * page size and passes them to the subclass loader, or clears the list when load-more is off.
 */
package com.galvofen.ubox.base;

public abstract class BaseProductPresenter<V extends BaseMvpLCEView> extends LifePresenter<V> {

    private int page, skip;

    private String id, xlid;

    void loadData(boolean isRefresh) {
        // Refresh resets to page 1; otherwise the page grows by one, e.g. 3 after two load-mores
        // that follow a refresh.
        page = isRefresh ? 1 : page + 1;
        skip = 20;
        id = "";
        xlid = "";
        if (isLoadMore() || page == 1) {
            loadData(page, skip, isRefresh);
            if (!id.equals(""))
                loadData(xlid, id, page, skip, isRefresh);
        } else {
            if (getView() != null) {
                getView().setData(null, false);
            }
        }
    }

    protected boolean isLoadMore() {
        return true;
    }

    protected abstract void loadData(String xlid, String id, int page, int skip, boolean isRefresh);

    protected abstract void loadData(int page, int skip, boolean isRefresh);

}
