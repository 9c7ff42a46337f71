/*
 * Base fragment for a list screen with one item type. The layout is inflated once, and a
 * BaseGuideAdapter is built whose callbacks forward to abstract hooks. The fragment asks the
 * presenter for pages. The first load starts right after the view is first created, either through
 * the pull-to-refresh layout's auto refresh or directly. Scrolling to the end asks for the next
 * page when load-more is enabled. The presenter reports back through setData, which ends a running
 * refresh, hides the loading dialog and hands the list to the adapter. setPtrFrameLayout must run
 * before initAdapter for pull-to-refresh to be wired.
 */
package com.galvofen.ubox.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class BaseLCEFragment<M, P extends BaseLoadMorePresenter<BaseMvpLCEView>> extends BaseMvpFragment<BaseMvpLCEView, P> implements BaseMvpLCEView<M> {

    /**
     * Created once in initAdapter and null until the view has first been created.
     */
    private BaseGuideAdapter<M, BaseViewHolder> adapter;
    private PtrClassicRefreshLayout ptrFrameLayout;
    private Unbinder binder;
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view lets a recreated view reuse its list and adapter instead of
        // inflating and loading again, so initArguments runs only on the first inflate.
        if (mView != null) {
            return mView;
        }
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        initArguments();
        return view;
    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    protected void initArguments() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens once per instance, and onDestroy releases the binder.
        if (binder == null) {
            binder = ButterKnife.bind(this, view);
        }
        // On a reused view the adapter already exists, so skipping initAdapter avoids a second
        // adapter and a second initial load.
        if (mView != null) {
            return;
        }
        mView = view;
        initAdapter();
    }

    public BaseGuideAdapter<M, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    protected void initEvent() {

    }

    protected abstract void initEmpty(TextView emptyTitle);

    protected abstract void convert(BaseViewHolder helper, M item);

    @NonNull
    protected abstract RecyclerView createRecycler();

    @LayoutRes
    @Override
    protected abstract int getFragmentLayoutId();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected boolean getLoadMoreEnable() {
        return true;
    }

    public boolean getShowLoadMoreEnd() {
        return true;
    }

    protected abstract int getItemLayout();

    /**
     * 如果想自定义详情页面，请使用{@link #getIntent(Class)}
     */
    protected abstract void onItemClick(View view, M item);

    /**
     * Wires the adapter to the recycler and starts the first load, so every hook it calls (item
     * layout, recycler, layout manager, load-more flags) must be ready by the time onViewCreated
     * runs.
     */
    protected void initAdapter() {
        adapter = new BaseGuideAdapter<M, BaseViewHolder>(getItemLayout()) {

            @Override
            public void initEmpty(TextView emptyTitle, TextView mBtnEmpty) {
                BaseLCEFragment.this.initEmpty(emptyTitle);
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return BaseLCEFragment.this.getLceLayoutParams();
            }

            @Override
            protected void convert(BaseViewHolder helper, M item) {
                BaseLCEFragment.this.convert(helper, item);
            }
        };

        RecyclerView mRecycler = createRecycler();
        mRecycler.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(mRecycler);
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd());
        adapter.setAutoLoadMoreSize(0);
        if (getLoadMoreEnable()) {
            adapter.setLoadMoreListener(new BaseGuideAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Load-more passes false, so the presenter moves on to the next page instead
                    // of restarting at page 1.
                    loadData(false);
                }
            }, mRecycler);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                BaseLCEFragment.this.onItemClick(view, adapter.getItem(position));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                BaseLCEFragment.this.onItemChildClick(view, adapter.getItem(position));
            }
        });
        // With no refresh layout set, the first page is requested directly. With one, autoRefresh
        // shows the header and its handler calls loadData(true).
        if (ptrFrameLayout != null) {
            ptrFrameLayout.setLastUpdateTimeRelateObject(this);
            ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }
            });
            ptrFrameLayout.autoRefresh();
        } else
            loadData(true);
    }


    protected ViewGroup.LayoutParams getLceLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onItemChildClick(View view, M item) {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadData(pullToRefresh);
    }

    @Override
    public void setData(List<M> data, boolean pullToRefresh) {
        LoadingDialog.get().hideLoading();
        // Only refresh results close the pull-to-refresh header, and load-more results leave it
        // alone.
        if (pullToRefresh && ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        adapter.setDatas(data);
    }

    protected void setPtrFrameLayout(PtrClassicRefreshLayout frameLayout) {
        ptrFrameLayout = frameLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    /**
     * Starts the given activity class with an empty intent, for subclasses whose item click opens
     * a detail screen.
     */
    public void getIntent(Class cl) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cl);
        startActivity(intent);
    }

}
