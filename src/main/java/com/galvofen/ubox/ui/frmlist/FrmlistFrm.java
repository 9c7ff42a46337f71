/*
 * Shows a pull-to-refresh list of BannerBean rows inside the base LCE fragment, with rows supplied
 * by FrmlistPresenter. The base class gets the refresh layout and recycler through createRecycler
 * and the row layout through getItemLayout, and sends row taps to onItemClick. convert, initEmpty
 * and setData have empty bodies here, so nothing from a BannerBean is written into a row.
 */
package com.galvofen.ubox.ui.frmlist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.common.widget.ImageViewer;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseLCEFragment;
import com.galvofen.ubox.bean.BannerBean;
import com.galvofen.ubox.ui.actlist.ListAct;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import java.util.List;

import androidx.annotation.NonNull;

public class FrmlistFrm  extends BaseLCEFragment<BannerBean, FrmlistPresenter> implements FrmlistView {
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicRefreshLayout ptrFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    @LayoutRes
    protected int getFragmentLayoutId() {
        return R.layout.frm_list;
    }

    @Override
    @NonNull
    protected RecyclerView createRecycler() {
        // The refresh layout is registered with the base class just before the recycler is
        // returned, so both bound fields must already be set when the base class calls
        // createRecycler.
        setPtrFrameLayout(ptrFrameLayout);
        return recyclerView;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_two;
    }

    @Override
    protected void initEmpty(TextView emptyTV) {

    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {

    }

    /**
     * Every tap does two things in order: it shows the row's bannerImg in the image viewer, then
     * starts ListAct.
     */
    @Override
    protected void onItemClick(View view, BannerBean item) {
        ImageViewer.show(item.bannerImg);
        startActivity(new Intent(getActivity(), ListAct.class));
    }

    @Override
    @NonNull
    public FrmlistPresenter createPresenter() {
        return new FrmlistPresenter(this);
    }

    @Override
    public void setData(int page, List<BannerBean> data, boolean isRefresh) {

    }

    /**
     * Gives the base class the same refresh layout that createRecycler registered.
     */
    @Override
    public PtrClassicRefreshLayout getPtrFrameLayout() {
        return ptrFrameLayout;
    }
}
