/*
 * Multi-type variant of the guided adapter. Each layout passed to the constructor is registered
 * with its array index as the item type, and the last one is taken as the header type when there
 * are at least two. Like the single-type adapter, it builds a loading/empty/error view at
 * construction and offers load-more through a wrapper listener. Here, though, setDatas(List)
 * always replaces the data, and the state view is installed as the empty view only while no header
 * layout exists.
 */
package com.galvofen.ubox.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.utils.CollectionUtils;
import com.galvofen.ubox.widget.LoadMoreFooterView;

import java.util.List;

public abstract class BaseGuideMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    private OnLoadMoreListener listener;
    private boolean isLoadMore;
    private View lceView;
    protected static final int LCE_EMPTY = 1;
    protected static final int LCE_ERROR = 2;
    protected static final int LCE_LOADING = 0;

    public void initEmpty(TextView empty, TextView btnEmpty) {
    }

    private View mEmptyView;
    private View mErrorView;
    private View mBtnEmpty;
    private boolean isShowLoadMore = true;
    /**
     * Index of the header layout in the constructor array, or -1 with zero or one layout; for
     * example, three layouts give types 0, 1 and 2 and a header type of 2.
     */
    public int headerItemType;

    /**
     * @param typeLayoutResArr 各item类型的布局，下标即类型；多于一个时最后一个为header类型
     */
    public BaseGuideMultiItemAdapter(@Nullable List<T> data, int... typeLayoutResArr) {
        super(data);
        for (int i = 0; i < typeLayoutResArr.length; i++) {
            addItemType(i, typeLayoutResArr[i]);
        }
        if (typeLayoutResArr.length <= 1) {
            headerItemType = -1;
        } else {
            headerItemType = typeLayoutResArr.length - 1;
        }
        setLoadMoreView(new LoadMoreFooterView());
        // Keeps the header visible together with the empty view, but not the footer.
        setHeaderFooterEmpty(true, false);
        initLCEView();
    }

    /**
     * @param typeLayoutResArr 各item类型的布局，下标即类型
     */
    public BaseGuideMultiItemAdapter(int... typeLayoutResArr) {
        this(null, typeLayoutResArr);
    }

    private Context getContext() {
        return App.getInstance();
    }

    private void initLCEView() {
        lceView = View.inflate(getContext(), R.layout.layout_lce_view, null);
        mEmptyView = lceView.findViewById(R.id.lce_empty);
        mErrorView = lceView.findViewById(R.id.lce_error);
        mBtnEmpty = lceView.findViewById(R.id.BtnEmpty);
        initEmpty((TextView) mEmptyView, (TextView) mBtnEmpty);
        setLCEView(LCE_LOADING);
    }


    protected void setLCEView(int lceState) {
        // Any state other than loading dismisses the global loading dialog.
        if(lceState!=LCE_LOADING)LoadingDialog.get().hideLoading();

        setVisible(mErrorView, lceState == LCE_ERROR);
        // Unlike the single-type adapter, the empty message and button show only in the empty
        // state, and only when they have text.
        setVisible(mEmptyView, lceState == LCE_EMPTY && !TextUtils.isEmpty(((TextView) mEmptyView).getText()));
        setVisible(mBtnEmpty, lceState == LCE_EMPTY && !TextUtils.isEmpty(((TextView) mBtnEmpty).getText()));
        // With a header present the state view is not installed; instead the current empty
        // container, cast to FrameLayout, is cleared so only the header shows.
        if (getHeaderLayout() == null) {
            setEmptyView(lceView);
        }else {
            FrameLayout emptyLayout = (FrameLayout) getEmptyView();
            if(emptyLayout!=null){
                emptyLayout.removeAllViews();
            }
        }
    }

    private void setVisible(View view, boolean isvisible) {
        if (view != null) view.setVisibility(isvisible ? View.VISIBLE : View.GONE);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        this.listener = listener;
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                if (BaseGuideMultiItemAdapter.this.listener != null) {
                    BaseGuideMultiItemAdapter.this.listener.onLoadMoreRequested();
                }
            }
        }, recyclerView);
    }

    public void setShowLoadMoreEnd(boolean isShowLoadMore) {
        this.isShowLoadMore = isShowLoadMore;
    }

    public void setDatas(int page, List<T> datas) {
        if (page == 1) {
            // Page 1 replaces the rows and any other page appends them; an empty page ends paging
            // and switches to the empty state.
            setNewData(datas);
        } else {
            addData(datas);
        }
        if (!CollectionUtils.isEmpty(datas)) {
            loadMoreComplete();
        } else {
            loadMoreEnd(!isShowLoadMore);
            setLCEView(LCE_EMPTY);
        }
    }

    public void setDatas(List<T> datas) {
        setNewData(datas);
        if (!CollectionUtils.isEmpty(datas)) {
            loadMoreComplete();
        } else {
            loadMoreEnd(!isShowLoadMore);
            setLCEView(LCE_EMPTY);
        }

    }

    @Override
    @Nullable
    public T getItem(int position) {
        return super.getItem(position);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
