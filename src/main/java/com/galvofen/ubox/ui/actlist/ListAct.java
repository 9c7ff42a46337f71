/*
 * Shows a pull-to-refresh list of BannerBean rows on top of the LCE base activity. It supplies the
 * layout, the refresh layout, the RecyclerView, the row layout and a ListPresenter. Row binding,
 * item clicks and the empty tip are left as no-ops. The presenter builds each page of rows and
 * hands it to its attached view through the two-argument setData.
 */
package com.galvofen.ubox.ui.actlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseLCEAct;
import com.galvofen.ubox.base.BaseMvpLCEView;
import com.galvofen.ubox.bean.BannerBean;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import java.util.List;

public class ListAct extends BaseLCEAct<BannerBean, ListPresenter, BaseMvpLCEView<BannerBean>> implements ListView{


    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicRefreshLayout ptrFrameLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_list;
    }

    @Override
    @NonNull
    protected RecyclerView createRecycler() {
        // Hands the bound refresh layout to the base class as a side effect of supplying the
        // recycler, so both fields must already be bound when this runs.
        setPtrFrameLayout(ptrFrameLayout);
        return recyclerView;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_two;
    }

    @Override
    protected void initEmpty(TextView text_empty_tip) {
    }

    /**
     * Empty, so item_two rows are inflated but no BannerBean field is written into them.
     */
    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
    }

    @Override
    protected void onItemClick(View view, BannerBean item, int position) {

    }

    @Override
    public PtrClassicRefreshLayout getPtrFrameLayout() {
        return ptrFrameLayout;
    }

    @Override
    @NonNull
    public ListPresenter createPresenter() {
        // The presenter keeps this activity as its ListView, but it delivers rows through
        // getView().
        return new ListPresenter(this);
    }

    /**
     * Overload taking a page number; the presenter calls the two-argument form on its view
     * instead, so this one receives no data from it.
     */
    @Override
    public void setData(int page, List<BannerBean> result, boolean pullToRefresh) {
    }
}
