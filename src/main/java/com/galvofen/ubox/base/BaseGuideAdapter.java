/*
 * RecyclerView adapter that adds a shared loading/empty/error view and load-more handling on top
 * of BaseQuickAdapter. Each constructor inflates the state layout from the application context and
 * installs it as the adapter's empty view, calling initEmpty first so subclasses can fill in the
 * empty texts. A load-more request sets an internal flag; the next setDatas(List) reads it to
 * append instead of replace, then clears it.
 */
package com.galvofen.ubox.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.utils.CollectionUtils;

import java.util.List;

public abstract class BaseGuideAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private OnLoadMoreListener listener;
    /**
     * True between a load-more request and the next setDatas(List) call; it decides whether that
     * result is appended.
     */
    private boolean isLoadMore;
    private View lceView;
    protected static final int LCE_EMPTY = 1;
    protected static final int LCE_ERROR = 2;
    protected static final int LCE_LOADING = 0;
    public abstract void initEmpty(TextView empty, TextView btnEmpty);
    private View mEmptyView;
    private View mErrorView;
    private View mBtnEmpty;
    private boolean isShowLoadMore = true;

    public BaseGuideAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        initLCEView();
    }

    public BaseGuideAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        initLCEView();
    }

    public BaseGuideAdapter(@Nullable List<T> data) {
        super(data);
        initLCEView();
    }

    private Context getContext(){
        return App.getInstance();
    }

    private void initLCEView(){
        lceView = View.inflate(getContext(), R.layout.layout_lce_view, null);
        mEmptyView = lceView.findViewById(R.id.lce_empty);
        mErrorView = lceView.findViewById(R.id.lce_error);
        mBtnEmpty =  lceView.findViewById(R.id.BtnEmpty);
        // initEmpty runs from this superclass constructor, before any subclass field initializers,
        // so overrides must rely only on their parameters.
        initEmpty((TextView) mEmptyView, (TextView)mBtnEmpty);
        setLCEView(LCE_LOADING);
    }

    protected abstract ViewGroup.LayoutParams getLceLayoutParams();

    protected void setLCEView(int lceState){
        setVisible(mErrorView, lceState == LCE_ERROR);
        // The empty message and button are shown whenever their text is non-empty, whatever
        // lceState is; only the error view follows the state.
        setVisible(mEmptyView, !TextUtils.isEmpty(((TextView)mEmptyView).getText()));
        setVisible(mBtnEmpty, !TextUtils.isEmpty(((TextView)mBtnEmpty).getText()));
        setEmptyView(lceView);
    }

    private void setVisible(View view, boolean isvisible){
        if (view != null) view.setVisibility(isvisible ? View.VISIBLE : View.GONE);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        this.listener = listener;
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                if (BaseGuideAdapter.this.listener != null) {
                    BaseGuideAdapter.this.listener.onLoadMoreRequested();
                }
            }
        }, recyclerView);
    }

    public void setShowLoadMoreEnd(boolean isShowLoadMore){
        this.isShowLoadMore = isShowLoadMore;
    }

    public void setDatas(int page, List<T> datas) {
        if (page == 1) {
            setNewData(datas);
        } else {
            addData(datas);
        }
        if(!CollectionUtils.isEmpty(datas)) {
            loadMoreComplete();
        } else {
            // loadMoreEnd takes a gone flag, so with isShowLoadMore true the end footer stays
            // visible.
            loadMoreEnd(!isShowLoadMore);
            setLCEView(LCE_EMPTY);
        }
    }

    public void setDatas(List<T> datas) {
        LoadingDialog.get().hideLoading();
        // For a load-more result, an empty list only ends paging and never shows the empty view,
        // since rows already on screen stay.
        if (isLoadMore) {
            if (CollectionUtils.isEmpty(datas)) {
               //  如果是LoadMore不显示LCEView
                loadMoreEnd(!isShowLoadMore);
            } else {
                loadMoreComplete();
                addData(datas);
            }
            isLoadMore = false;
        } else {
            if(!CollectionUtils.isEmpty(datas)) {
                setNewData(datas);
                // A first page with fewer than 20 rows is treated as the last one: 15 rows ends
                // load-more at once, while exactly 20 leaves it open for another request.
                if (datas.size() < 20){
                    //返回条数<20
                    loadMoreEnd(!isShowLoadMore);
                }
            } else {
                setNewData(datas);
                setLCEView(LCE_EMPTY);
            }

        }
    }


    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
