/*
 * Base fragment for a list with several item types. initEvent builds a BaseGuideMultiItemAdapter
 * whose callbacks forward to abstract hooks, binds it to the subclass's recycler and starts the
 * first page load. Refresh and load-more both go through the presenter's loadData. Results come
 * back through setData with a load type, which ends a refresh, hides the loading dialog and passes
 * the type and list to the adapter. The pull-to-refresh layout and the refresh switch are optional
 * state set by the subclass, and the layout must be set before initEvent runs to get wired.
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
import com.galvofen.ubox.R;
import com.galvofen.ubox.utils.CollectionUtils;
import com.galvofen.ubox.widget.LoadMoreFooterView;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class BaseMulitLCEFrm<M extends MultiItemEntity, P extends BaseLoadMorePresenter<BaseMvpLCEView>> extends BaseMvpFragment<BaseMvpLCEView, P> implements BaseMvpLCEView<M> {

    private BaseGuideMultiItemAdapter<M, SuperItemViewHolder> adapter;
    private boolean mRefreshEnable = true;

    public BaseGuideMultiItemAdapter<M, SuperItemViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public void post(Runnable runnable) {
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
            public void initEmpty(TextView emptyTitle, TextView mBtnEmpty) {
                BaseMulitLCEFrm.this.initEmpty(emptyTitle, mBtnEmpty);
            }

            @Override
            protected void convert(SuperItemViewHolder helper, M item) {
                BaseMulitLCEFrm.this.convert(helper, item);
            }

            @Override
            public void onBindViewHolder(@NonNull SuperItemViewHolder holder, int position, @NonNull List<Object> payloads) {
                // An empty payload list means a full rebind through convert. A non-empty one is a
                // partial update whose first payload must be a Boolean, which is passed to the
                // onBindViewHolder hook as isFollow.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads);
                } else
                    BaseMulitLCEFrm.this.onBindViewHolder(holder, !CollectionUtils.isEmpty(payloads) ? (boolean) payloads.get(0) : false);
            }
        };

        RecyclerView mRecycler = createRecycler();
        mRecycler.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(mRecycler);
        // The end-of-list footer is shown only when load-more itself is enabled.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd() && getLoadMoreEnable());
        adapter.setLoadMoreView(new LoadMoreFooterView());
        if (getLoadMoreEnable()) {
            adapter.setLoadMoreListener(new BaseGuideMultiItemAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            }, mRecycler);
        }

        adapter.setOnItemClickListener((a, view, position) -> BaseMulitLCEFrm.this.onItemClick(view, adapter.getItem(position)));
        // Clicks on child views reach the same onItemClick hook as whole-item clicks, so the hook
        // has to tell them apart by the view it receives.
        adapter.setOnItemChildClickListener((a, view, position) -> BaseMulitLCEFrm.this.onItemClick(view, adapter.getItem(position)));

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
                        // The pull check looks at the view with id recyclerView inside the content
                        // and is vetoed while mRefreshEnable is false. The flag is read on every
                        // pull, so setPullToRefreshEnable needs no rewiring.
                        return mRefreshEnable && super.checkCanDoRefresh(frame, content.findViewById(R.id.recyclerView), header);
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

    protected abstract void initEmpty(TextView logo, TextView emptyTitle);

    protected abstract void convert(SuperItemViewHolder helper, M item);

    @NonNull
    protected abstract RecyclerView createRecycler();

    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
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
    public void setData(int loadType, List<M> data, boolean pullToRefresh) {
        LoadingDialog.get().hideLoading();
        if (pullToRefresh && ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        adapter.setDatas(loadType, data);
    }

    private PtrClassicRefreshLayout ptrFrameLayout;

    protected void setPtrFrameLayout(PtrClassicRefreshLayout frameLayout) {
        this.ptrFrameLayout = frameLayout;
    }

    /**
     * Exposes the refresh layout through the view interface. It is null until setPtrFrameLayout is
     * called.
     */
    @Override
    public PtrClassicRefreshLayout getPtrFrameLayout() {
        return ptrFrameLayout;
    }

    public void setPullToRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }
}
