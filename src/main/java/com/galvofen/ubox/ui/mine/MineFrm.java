/*
 * Personal centre tab: a two-column staggered list of post cards under a header view that the
 * presenter builds, wrapped in pull-to-refresh, with a settings button and a message button that
 * has an unread dot. Each time the fragment becomes visible it styles the status bar, asks the
 * presenter to reload and queries the unread count. Tapping a card's title or image opens the post
 * page in a web view. The like control fires a like or cancel request and flips the card locally
 * at once. The bound view fields must already be set when createRecycler and createLayoutManager
 * run, since both use them.
 */
package com.galvofen.ubox.ui.mine;

import contract.MineView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.holder.SuperItemViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.BaseMulitLCEFrm;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.MineCardBean;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.form.PostIdForm;
import com.galvofen.ubox.bean.vo.UnReadMessageVo;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.mine.presenter.MinePresenter;
import com.galvofen.ubox.ui.setting.SettingActivity;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.UserSession;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

import java.util.List;

import retrofit2.Call;

/**
 * 功能描述： 个人中心
 */
@SuppressLint("ValidFragment")
public class MineFrm extends BaseMulitLCEFrm<MineCardBean, MinePresenter> implements MineView {

    /**
     * Post type value that marks a video post; it selects the video detail page and shows the play
     * icon.
     */
    public static final String VIDEO_POST_TYPE = "VIDEO";
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicRefreshLayout ptrFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Time in milliseconds of the last single tap on the bar, or 0 when none is pending; read by
     * the double-tap check below.
     */
    long lastClickTime = 0;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tvMsgPot)
    TextView redPoint;
    @BindView(R.id.rl_mine_bar)
    RelativeLayout rlBar;

    public MineFrm() {
    }

    @Override
    @NonNull
    protected int getFragmentLayoutId() {
        return R.layout.frm_mine;
    }

    @Override
    @NonNull
    protected RecyclerView createRecycler() {
        // The refresh wrapper is registered and the header is added to the adapter before the list
        // is returned, so the header sits above the first card.
        setPtrFrameLayout(ptrFrameLayout);
        View headView = getPresenter().createHeadView();
        getAdapter().addHeaderView(headView);
        return recyclerView;
    }

    @Override
    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        ptrFrameLayout.setViewPager(recyclerView);
        // Two columns laid out vertically; the cards may have different heights.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected int[] getItemLayout() {
        return new int[]{R.layout.item_forum_card};
    }

    @Override
    protected void initEmpty(TextView endTip, TextView btn) {
        rlBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // double tap on the bar scrolls the list back to the top
                if (lastClickTime > 0) {
                    // Example: taps at 1000 ms and 1300 ms give 300 < 500, so the list scrolls to
                    // the top and the timer resets. Taps at 1000 ms and 1700 ms give 700, which is
                    // too slow, so 1700 becomes the new first tap.
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        recyclerView.smoothScrollToPosition(0);
                        // Resetting to 0 makes a third quick tap start a new pair instead of
                        // scrolling again.
                        lastClickTime = 0;
                        return;
                    }
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
    }

    @OnClick({R.id.iv_setting, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                // Users who are not logged in go to the login screen instead of the notice page.
                if (!UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LoginAct.class));
                } else {
                    WebsAct.start(getActivity(), "https://h5.app-host.example/apph5/#/pages/notice/noticeIndex/noticeIndex");
                }
                break;
            case R.id.iv_setting:
                // Settings opens without a login check.
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    protected void onItemClick(View view, MineCardBean cardBean) {
        switch (view.getId()) {
            //新闻 标题or图片
            case R.id.tv_title:
            case R.id.iv_img:
                // Only the exact string VIDEO selects the video detail page. Any other or null
                // post type opens the normal detail page; both append the post id as a query
                // value.
                if (VIDEO_POST_TYPE.equals(cardBean.getPostType())) {
                    WebsAct.start(getActivity(), "https://h5.app-host.example/apph5/#/pages/forum/forumPostDetailForVideo/forumPostDetailForVideo?postId=" + cardBean.getPostId());
                } else {
                    WebsAct.start(getActivity(), "https://h5.app-host.example/apph5/#/pages/forum/forumPostDetail/forumPostDetail?postId=" + cardBean.getPostId());
                }
                break;
            case R.id.ll_like:
                LinearLayout likeLayout = (LinearLayout) view;
                // Clicks are blocked while the request is fired and the view is updated.
                // updateLikeView turns them back on at its end within this same call, so the block
                // does not wait for the server reply.
                view.setClickable(false);
                // The selected state is read before updateLikeView flips it. A selected (liked)
                // layout sends CANCEL, and an unselected one sends LIKE.
                sendLikeRequest(cardBean, likeLayout.isSelected());
                updateLikeView(cardBean, likeLayout);
                break;
        }
    }


    /**
     * Fills one card: title, author, like count and like state, post and avatar images, and the
     * play icon for video posts. A like state of "1" selects the count, the heart and the layout.
     * The count uses the unliked colour only for "0", so any other value gets the liked colour
     * while staying unselected.
     */
    @Override
    protected void convert(SuperItemViewHolder helper, MineCardBean item) {
        //新闻标题
        helper.setText(R.id.tv_title, item.getTitle());
        //用户名称
        helper.setText(R.id.tv_user_name, item.getNickName());
        //喜欢数量
        helper.setText(R.id.tv_like_num, item.getLikeNum());
        //喜欢数量的文字颜色
        helper.setTextColor(R.id.tv_like_num, Color.parseColor("0".equals(item.getIsLike()) ? "#FFC3C6D2" : "#FFF47501"));
        //设置喜欢状态
        helper.setItemSelected(R.id.tv_like_num, "1".equals(item.getIsLike()));
        helper.setItemSelected(R.id.iv_like, "1".equals(item.getIsLike()));
        helper.setItemSelected(R.id.ll_like, "1".equals(item.getIsLike()));
        //帖子图片
        ImageLoaderUtils.loadImage(helper.getView(R.id.iv_img), "https://oss.app-host.example/image" + item.getMasterImage());
        //用户头像
        ImageLoaderUtils.loadImage(helper.getView(R.id.iv_user_head), "https://oss.app-host.example/image" + item.getHeadImg());

        // Registered child clicks are delivered to onItemClick, which switches on the view id.
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.iv_user_head);
        helper.addOnClickListener(R.id.ll_like);
        if (VIDEO_POST_TYPE.equals(item.getPostType())) {
            helper.setVisible(R.id.iv_play_icon, true);
        } else {
            helper.setVisible(R.id.iv_play_icon, false);
        }
    }

    @Override
    public void setData(List<MineCardBean> list, boolean isPullToRefresh) {
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
    }


    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(getContext());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs on every return to the tab, so the list and the unread dot refresh each time,
        // not only on first display.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.3f)
                .init();
        getPresenter().loadData();
        refreshUnreadPoint();
    }

    /**
     * Fires the like or cancel call without waiting. Because onResponse is empty, the local state
     * set by updateLikeView is kept whatever the server answers.
     */
    public void sendLikeRequest(MineCardBean cardBean, Boolean liked) {
        String type;
        if (liked) {
            type = "CANCEL";
        } else {
            type = "LIKE";
        }
        ApiClient.peekService().likePost(new PostIdForm(cardBean.getPostId(), type)).enqueue(new BaseCallback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, DataResponse result) {

            }
        });
    }

    public void updateLikeView(MineCardBean cardBean, LinearLayout likeLayout) {

        // The count moves by one against the old state. isLike "0" with likeNum "12" becomes "13"
        // and isLike "1"; any other isLike lowers the count, for example "12" to "11". A
        // non-numeric likeNum makes parseInt throw NumberFormatException.
        cardBean.setLikeNum(
                String.valueOf("0".equals(cardBean.getIsLike()) ?
                        (Integer.parseInt(cardBean.getLikeNum()) + 1) :
                        (Integer.parseInt(cardBean.getLikeNum()) - 1)
                ));
        // The flag is flipped after the count, so the count step above still sees the old value.
        cardBean.setIsLike("0".equals(cardBean.getIsLike()) ? "1" : "0");

        // The card's views are patched in place from the new state instead of rebinding the item.
        likeLayout.setSelected(!"0".equals(cardBean.getIsLike()));
        TextView likeNumTv = likeLayout.findViewById(R.id.tv_like_num);
        likeNumTv.setText(cardBean.getLikeNum());
        likeNumTv.setTextColor(Color.parseColor("0".equals(cardBean.getIsLike()) ? "#FFC3C6D2" : "#FFF47501"));
        ImageView likeImv = likeLayout.findViewById(R.id.iv_like);
        likeImv.setSelected(!"0".equals(cardBean.getIsLike()));

        likeLayout.setClickable(true);
    }

    private void refreshUnreadPoint() {
        ApiClient.peekService().getUnreadMessageCount().enqueue(new BaseCallback<DataResponse<UnReadMessageVo>>() {
            @Override
            public void onResponse(Call<DataResponse<UnReadMessageVo>> call, DataResponse<UnReadMessageVo> result) {
                // A count above zero shows the dot; zero or less hides it.
                if (result.data.getCount() > 0) {
                    redPoint.setVisibility(View.VISIBLE);
                } else {
                    redPoint.setVisibility(View.GONE);
                }
            }
        });
    }
}
