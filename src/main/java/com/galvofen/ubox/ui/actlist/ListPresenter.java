package com.galvofen.ubox.ui.actlist;

import com.galvofen.ubox.base.BaseLoadMorePresenter;
import com.galvofen.ubox.base.BaseMvpLCEView;
import com.galvofen.ubox.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that builds sample rows locally instead of requesting them.
 */
public class ListPresenter extends BaseLoadMorePresenter<BaseMvpLCEView<BannerBean>> {
    /**
     * Stored but not read here; results go to getView() instead.
     */
    private ListView view;

    public ListPresenter(ListView view) {
        this.view = view;
    }

    @Override
    protected void loadData(int page, int pageSize, boolean pullToRefresh) {
        //模拟请求数据
        List<BannerBean> bannerBeans = new ArrayList<>();
        // Page 2 yields 5 rows, fewer than a 20-row page, so that page looks like the last
        // one; any other page yields 20.
        if (page == 2){
            for (int i =0;i<5;i++){
                bannerBeans.add(new BannerBean(i+"--"));
            }
        }else {
            for (int i =0;i<20;i++){
                bannerBeans.add(new BannerBean(i+"--"));
            }
        }
        // The view may have been detached while loading; results are dropped then.
        if (getView() != null){
            getView().setData(bannerBeans,pullToRefresh);
        }
    }
}
