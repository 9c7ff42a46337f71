/*
 * Produces fixed lists of BannerBean items and pushes them straight to the attached view, without
 * any network access.
 */
package com.galvofen.ubox.ui.frmlist;

import com.galvofen.ubox.base.BaseLoadMorePresenter;
import com.galvofen.ubox.base.BaseMvpLCEView;
import com.galvofen.ubox.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class FrmlistPresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {

    private FrmlistView view;

    public FrmlistPresenter(FrmlistView view){
        this.view = view;
    }

    @Override
    protected void loadData(final int page , int skip, final boolean isPullToRefresh) {
        List<BannerBean> bannerBeans = new ArrayList<>();
        // Page 2 yields 5 items and any other page yields 20, each labelled by its index. For
        // example, page 2 gives "0--" through "4--". skip does not affect the result.
        if(page == 2){
            for (int i = 0; i < 5; i++) {
                bannerBeans.add(new BannerBean(i+"--"));
            }
        }else {
            for (int i = 0; i < 20; i++) {
                bannerBeans.add(new BannerBean(i+"--"));
            }
        }
        // When no view is attached, the list is dropped silently.
        if(getView() != null){
            getView().setData(bannerBeans,isPullToRefresh);
        }
    }
}
