/*
 * Base activity for a list with several item types. initEvent builds a BaseGuideMultiItemAdapter
 * whose callbacks forward to abstract hooks, binds it to the subclass's recycler and starts the
 * first page load. Refresh and load-more both go through the presenter's loadData. Results come
 * back through setData, which ends a refresh, hides the loading dialog and replaces the adapter
 * data. The pull-to-refresh layout and the refresh switch are optional state set by the subclass,
 * and the layout must be set before initEvent runs to get wired.
 */
package com.galvofen.ubox.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.SuperItemViewHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvofen.ubox.utils.CollectionUtils;
import com.galvofen.ubox.widget.LoadMoreFooterView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class BaseMulitLCEAct<M extends MultiItemEntity, P extends BaseLoadMorePresenter<BaseMvpLCEView>> extends BaseMvpAct<BaseMvpLCEView, P> implements BaseMvpLCEView<M> {

    private BaseGuideMultiItemAdapter<M, SuperItemViewHolder> adapter;

    public BaseGuideMultiItemAdapter<M, SuperItemViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * Subclasses that override this must call super, because the adapter and the first load are
     * created here.
     */
    @CallSuper
    @Override
    protected void initEvent() {

        adapter = new BaseGuideMultiItemAdapter<M, SuperItemViewHolder>(getItemLayout()) {

            @Override
            protected void convert(SuperItemViewHolder helper, M item) {
                BaseMulitLCEAct.this.convert(helper, item);
            }

            @Override
            public void initEmpty(TextView emptyTitle, TextView mBtnEmpty) {
                BaseMulitLCEAct.this.initEmpty(emptyTitle, mBtnEmpty);
            }

            @Override
            public void onBindViewHolder(@NonNull SuperItemViewHolder holder, int position, @NonNull List<Object> payloads) {
                // An empty payload list means a full rebind through convert. A non-empty one is a
                // partial update whose first payload must be a Boolean, which is passed to the
                // onBindViewHolder hook as isFollow.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads);
                } else
                    BaseMulitLCEAct.this.onBindViewHolder(holder, !CollectionUtils.isEmpty(payloads) ? (boolean) payloads.get(0) : false);
            }
        };

        RecyclerView mRecycler = createRecycler();
        mRecycler.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(mRecycler);
        // The end-of-list footer is shown only when load-more itself is enabled.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd() && getLoadMoreEnable());
        adapter.setLoadMoreView(new LoadMoreFooterView());
        if (getLoadMoreEnable()) {
            adapter.setLoadMoreListener(() -> loadData(false), mRecycler);
        }

        adapter.setOnItemClickListener((a, view, position) -> BaseMulitLCEAct.this.onItemClick(view, adapter.getItem(position)));

        // Returning false from onPreLoadData skips both the refresh handler and the initial load,
        // leaving loading to the subclass.
        if (onPreLoadData()) {
            if (ptrFrameLayout != null) {
                ptrFrameLayout.setLastUpdateTimeRelateObject(this);
                ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        loadData(true);
                    }

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // Read on every pull, so setPullToRefreshEnable takes effect without
                        // rewiring the handler.
                        return mRefreshEnable && super.checkCanDoRefresh(frame, content, header);
                    }
                });
                ptrFrameLayout.autoRefresh();
            } else
                loadData(true);
        }
    }

    protected void onBindViewHolder(SuperItemViewHolder holder, boolean isFollow) {
    }

    protected boolean onPreLoadData() {
        return true;
    }

    protected abstract void initEmpty(TextView emptyTitle, TextView mBtnEmpty);

    protected abstract void convert(SuperItemViewHolder helper, M item);

    @NonNull
    protected abstract RecyclerView createRecycler();

    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected boolean getLoadMoreEnable() {
        return true;
    }

    public boolean getShowLoadMoreEnd() {
        return true;
    }

    protected abstract int[] getItemLayout();

    protected void onItemClick(View view, M item) {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadData(pullToRefresh);
    }

    @Override
    public void setData(List<M> data, boolean pullToRefresh) {
        LoadingDialog.get().hideLoading();
        // Only a refresh result closes the refresh header.
        if (pullToRefresh && ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        adapter.setDatas(data);
    }

    private PtrClassicFrameLayout ptrFrameLayout;

    protected void setPtrFrameLayout(PtrClassicFrameLayout frameLayout) {
        this.ptrFrameLayout = frameLayout;
    }

    /**
     * Defaults to true, so pulling works unless the subclass turns it off.
     */
    private boolean mRefreshEnable = true;

    public void setPullToRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }

}
