/*
 * Paged list screen that builds a BaseGuideAdapter from subclass hooks, binds it to the subclass's
 * RecyclerView and loads through a BaseLoadMorePresenter. initEvent wires the adapter, load-more,
 * click handling and pull-to-refresh, then starts the first load through autoRefresh or a direct
 * loadData(true). The presenter answers with setData: with a page number, the page chooses replace
 * or append; with a plain list, the adapter's own load-more flag chooses. Click callbacks receive
 * the item together with its adapter position.
 */
package com.galvofen.ubox.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.utils.CollectionUtils;
import com.galvofen.ubox.widget.LoadMoreFooterView;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

//分页请求使用BaseLoadMorePresenter
public abstract class BaseLCEAct<M, P extends BaseLoadMorePresenter<V>, V extends BaseMvpLCEView<M>>
        extends BaseMvpAct<V, P> implements BaseMvpLCEView<M> {
    private BaseGuideAdapter<M, BaseViewHolder> adapter;
    private PtrClassicRefreshLayout ptrFrameLayout;
    /**
     * Read on every pull gesture inside checkCanDoRefresh, so setPullToRefreshEnable can switch
     * refreshing off at any time.
     */
    private boolean mRefreshEnable = true;//是否开启下拉刷新

    public BaseGuideAdapter<M, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @CallSuper
    @Override
    protected void initEvent() {
        // The anonymous adapter calls initEmpty while it is being constructed, before the adapter
        // field is assigned, so a subclass initEmpty must not reach getAdapter().
        adapter = new BaseGuideAdapter<M, BaseViewHolder>(getItemLayout()) {
            @Override
            public void initEmpty(TextView empty, TextView mBtnEmpty) {
                BaseLCEAct.this.initEmpty(empty);
            }

            @Override
            protected void convert(BaseViewHolder helper, M item) {
                BaseLCEAct.this.convert(helper, item);
            }

            //这里复写此方法 防止每次item刷新
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
                // Non-empty payloads skip convert and pass the first payload, which must be a
                // Boolean, to the onBindViewHolder hook for a partial refresh.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    //这个判空好像不会出现  传什么都不会是空集合？ 不管了
                    BaseLCEAct.this.onBindViewHolder(holder, !CollectionUtils.isEmpty(payloads) ? (Boolean) payloads.get(0) : false);
                }
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return BaseLCEAct.this.getLceLayoutParams();
            }
        };
        RecyclerView mRecycler = createRecycler();
        mRecycler.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(mRecycler);
        // With load-more disabled, the end footer is also turned off.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd() && getLoadMoreEnable());
        adapter.setLoadMoreView(new LoadMoreFooterView());
        if (getLoadMoreEnable()) {
            // A scroll to the end calls loadData(false); the adapter flags it as a load-more, so a
            // list result is appended.
            adapter.setLoadMoreListener(new BaseGuideAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            }, mRecycler);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Whole-item clicks and child-view clicks both go to the same onItemClick, so
                // subclasses tell them apart by the view argument.
                BaseLCEAct.this.onItemClick(view, adapter.getItem(position), position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClick(view, (M) adapter.getItem(position), position);
            }
        });
        // ptrFrameLayout has to be set with setPtrFrameLayout before this runs; without it no pull
        // handler exists and loading starts right away.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.setLastUpdateTimeRelateObject(this);
            ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Refresh is allowed only when it is enabled and the default handler's check
                    // passes.
                    return mRefreshEnable && super.checkCanDoRefresh(frame, content, header);
                }
            });
            ptrFrameLayout.autoRefresh();
        } else {
            loadData(true);
        }
    }

    protected void onBindViewHolder(BaseViewHolder holder, boolean payload) {

    }

    protected ViewGroup.LayoutParams getLceLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected abstract void initEmpty(TextView empty);

    protected abstract void convert(BaseViewHolder helper, M item);

    /**
     * 点击事件
     */
    protected abstract void onItemClick(View view, M item, int position);


    protected boolean getLoadMoreEnable() {
        return true;
    }

    public boolean getShowLoadMoreEnd() {
        return true;
    }

    protected abstract @NonNull
    RecyclerView createRecycler();

    protected abstract int getItemLayout();


    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadData(pullToRefresh);
    }

    @Override
    public void setData(int page, List<M> data, boolean pullToRefresh) {
        LoadingDialog.get().hideLoading();
        if (pullToRefresh && ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        // The page number decides the result: page 1 replaces rows, later pages append, and an
        // empty page ends paging and shows the empty state.
        adapter.setDatas(page, data);
    }

    @Override
    public void setData(List<M> data, boolean pullToRefresh) {
        LoadingDialog.get().hideLoading();
        if (pullToRefresh && ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        // Without a page number, the adapter's load-more flag decides between replace and append;
        // a first result under 20 rows ends paging.
        adapter.setDatas(data);
    }


    @Override
    public PtrClassicRefreshLayout getPtrFrameLayout() {
        return ptrFrameLayout;
    }

    protected void setPtrFrameLayout(PtrClassicRefreshLayout ptrFrameLayout) {
        this.ptrFrameLayout = ptrFrameLayout;
    }

    /**
     * 设置是否使能刷新，默认使能
     */
    public void setPullToRefreshEnable(boolean refreshEnable) {
        mRefreshEnable = refreshEnable;
    }
}
