/*
 * Shows the home tab as a paged list of post cards inside a pull-to-refresh layout, under a header
 * built by HomePresenter. createRecycler wires the refresh layout and the header before it hands
 * the list view to the base fragment. convert fills each card, and setData passes each page to the
 * adapter. A tap opens the post in WebsAct, and every resume after the first asks the presenter to
 * refresh.
 */
package com.galvofen.ubox.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseLCEFragment;
import com.galvofen.ubox.bean.HomeCardBean;
import com.galvofen.ubox.ui.home.presenter.HomePresenter;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import java.util.List;

/**
 * Home tab: banner and function tiles as the list header, featured posts as paged rows.
 */
public class HomeFrm extends BaseLCEFragment<HomeCardBean, HomePresenter> {
    private PtrClassicRefreshLayout ptrFrameLayout;
    private boolean shown;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frm_home;
    }

    @Override
    protected RecyclerView createRecycler() {
        ptrFrameLayout = getView().findViewById(R.id.ptrClassicFrameLayout);
        setPtrFrameLayout(ptrFrameLayout);
        // Keeps the header visible when the list is empty, so the header stays on screen even when
        // there are no posts.
        getAdapter().setHeaderAndEmpty(true);
        getAdapter().addHeaderView(getPresenter().createHeaderView());
        return getView().findViewById(R.id.recyclerView);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_home_card;
    }

    @Override
    protected void initEmpty(TextView emptyTitle) {
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCardBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_like_num, item.getLikeNum());
        ImageLoaderUtils.loadImage(helper.getView(R.id.iv_img), item.getMasterImage());
    }

    @Override
    protected void onItemClick(View view, HomeCardBean item) {
        // Builds the post detail page address by appending the item's postId to its query.
        WebsAct.start(getActivity(), "https://app.example/apph5/#/pages/forum/forumPostDetail/forumPostDetail?postId=" + item.getPostId());
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getActivity());
    }

    @Override
    public void setData(int page, List<HomeCardBean> data, boolean pullToRefresh) {
        // Only a pull-to-refresh load ends the pull animation; loading other pages leaves it as it
        // is.
        if (pullToRefresh) {
            ptrFrameLayout.refreshComplete();
        }
        getAdapter().setDatas(page, data);
    }

    @Override
    public PtrClassicRefreshLayout getPtrFrameLayout() {
        return ptrFrameLayout;
    }

    /**
     * Back from another screen (login, More) the tiles and banners are reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows creation and is skipped; shown stays true after it, so every
        // later resume refreshes.
        if (shown) {
            getPresenter().refresh();
        }
        shown = true;
    }
}
