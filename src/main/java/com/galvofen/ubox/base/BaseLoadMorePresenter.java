/*
 * Turns a refresh or load-more request into a page number and page size for the subclass to fetch.
 */
package com.galvofen.ubox.base;

public abstract class BaseLoadMorePresenter<V extends BaseMvpLCEView>
        extends LifePresenter<V> {

    private int page = 0;
    private int pageSize;
    private int id;

    /**
     * A refresh sets page to 1, and two load-more calls then request pages 2 and 3, each of 20
     * items. When isLoadMore is false, any page past 1 gets null data instead of a request.
     */
    void loadData(boolean pullToRefresh) {
        if (pullToRefresh) {
            page = 1;
        } else
            page++;
        pageSize = 20;
        // 不支持加载更多时，非首页直接返回空数据
        if (!isLoadMore() && page != 1) {
            if (getView() != null)
                getView().setData(null, false);
        } else {
            loadData(page, pageSize, pullToRefresh);
        }
    }

    protected abstract void loadData(int currentPage, int pageSize, boolean pullToRefresh);

    protected boolean isLoadMore() {
        return true;
    }
}
