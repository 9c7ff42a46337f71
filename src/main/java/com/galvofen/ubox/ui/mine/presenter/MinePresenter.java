/*
 * Runs the profile screen: it inflates and wires the header, fills it from three separate
 * requests, and pages through the user's posts for the selected tab. createHeadView must run
 * first, because it looks up every header view, sets the default post type and captures the
 * activity that the click handlers start screens from. A page request with pullToRefresh set also
 * calls refreshAll, whose profile, points and login-info requests each bind their own part of the
 * header when they return. userInfo is shared with UserSession: the loaders write into it and save
 * it back.
 */
package com.galvofen.ubox.ui.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.BaseLoadMorePresenter;
import com.galvofen.ubox.base.BaseMvpLCEView;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.MineCardBean;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.enums.PostHandleEnum;
import com.galvofen.ubox.bean.form.PostPageForm;
import com.galvofen.ubox.bean.vo.LoginUserInfoVo;
import com.galvofen.ubox.bean.vo.UserInfoVo;
import com.galvofen.ubox.bean.vo.UserPointsAndCoinsVo;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.ui.authentication.activity.AuthInfoActivity;
import com.galvofen.ubox.ui.authentication.activity.AuthProfileActivity;
import com.galvofen.ubox.ui.authentication.activity.AuthSuccessActivity;
import com.galvofen.ubox.ui.mine.BaseInfoActivity;
import com.galvofen.ubox.ui.mine.CodeActivity;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.LoadingViews;
import com.galvofen.ubox.utils.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class MinePresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {

    private LinearLayout tabLayout; // tab
    /**
     * Tag string of the selected tab, sent with each page request and later compared to drop
     * replies for other tabs.
     */
    String postType; // 当前帖子类型
    private RelativeLayout fansLayout; // 粉丝布局
    private RelativeLayout followLayout; // 关注布局
    private RelativeLayout likesLayout; // 被赞布局
    private ImageView headImageView; // 头像
    private TextView nameView; // 姓名
    private ImageView editView; // 编辑
    private TextView pointsView; // 积分
    private RelativeLayout goLayout; // 立即兑换
    private TextView levelView; // 等级
    private TextView coinsView; // 金币

    private ImageView qrCodeView; // 我的二维码
    private ImageView inviteView; // 邀请朋友
    private TextView followView; // 关注
    private TextView fansView; // 粉丝
    private TextView likesView; // 被赞
    private LinearLayout emptyLayout; // 空数据
    private ImageView authLevelView; // 认证等级
    /**
     * Taken once from the session when the presenter is built; the loaders update this same object
     * and save it back, and the likes dialog reads its counts from it.
     */
    public UserInfo userInfo = UserSession.getInstance().getUserInfo();
    /**
     * Holds only the most recent page returned, replaced on every accepted response.
     */
    List<MineCardBean> cardList = new ArrayList<>();
    /**
     * Starts empty and is replaced whole by each points response; bindPointsInfo shows "0" for any
     * null field.
     */
    UserPointsAndCoinsVo pointsAndCoins = new UserPointsAndCoinsVo();
    Context context;
    /**
     * Set in createHeadView from the app's current activity; every click handler starts its screen
     * from it.
     */
    Activity activity;

    @Override
    protected boolean isLoadMore() {
        return super.isLoadMore();
    }

    public MinePresenter(Context context) {
        this.context = context;
    }

    // Reloads the posts from page 1 as a refresh, which also refreshes the header.
    public void loadData() {
        getView().loadData(true);
    }

    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // Copying the field keeps the type this request was made for, so the callback can compare
        // it with whatever tab is selected when the reply arrives.
        String type = postType;
        // Page, skip and user id go to the server as strings.
        PostPageForm postPageForm = new PostPageForm(String.valueOf(page),
            String.valueOf(skip), type, userInfo.id);

        ApiClient.peekService().getUserPostList(postPageForm)
            .enqueue(new BaseCallback<DataResponse<List<MineCardBean>>>() {
                @Override
                public void onResponse(Call<DataResponse<List<MineCardBean>>> call,
                                       DataResponse<List<MineCardBean>> result) {
                    // A late answer for a tab that is no longer selected is dropped.
                    if (!Objects.equals(type, postType)) {
                        return;
                    }
                    // Stored before the view check, so cardList is updated even when no view is
                    // attached.
                    cardList = result.data;
                    if (getView() == null) {
                        return;
                    }
                    getView().setData(page, cardList, pullToRefresh);
                    // Example: page 1 with 0 posts shows the empty view, while page 3 with 0 posts
                    // or page 1 with 5 hides it, so only an empty first page counts as no data.
                    if (1 == page && result.data.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                }
            });
        if (pullToRefresh) {
            // The header requests start right away, in parallel with the page request, not after
            // it returns.
            refreshAll();
        }
    }

    public View createHeadView() {
        // Passing the refresh layout as parent with attachToRoot false gives the header that
        // parent's layout params without adding it; the caller places the view.
        View headView = LayoutInflater.from(context)
            .inflate(R.layout.mine_head, getView().getPtrFrameLayout(), false);

        headImageView = headView.findViewById(R.id.iv_head_image);
        nameView = headView.findViewById(R.id.tv_name);
        followView = headView.findViewById(R.id.tv_follow);
        fansView = headView.findViewById(R.id.tv_fans);
        likesView = headView.findViewById(R.id.tv_likes);
        fansLayout = headView.findViewById(R.id.rl_fan);
        followLayout = headView.findViewById(R.id.rl_follow);
        likesLayout = headView.findViewById(R.id.rl_likes);
        editView = headView.findViewById(R.id.iv_edit);
        goLayout = headView.findViewById(R.id.rl_go);
        pointsView = headView.findViewById(R.id.tv_points);
        levelView = headView.findViewById(R.id.tv_level);
        coinsView = headView.findViewById(R.id.tv_gold_coins);
        qrCodeView = headView.findViewById(R.id.iv_qr_code);
        inviteView = headView.findViewById(R.id.iv_polite_invitation);
        tabLayout = headView.findViewById(R.id.ll_tab);
        emptyLayout = headView.findViewById(R.id.ll_empty);
        authLevelView = headView.findViewById(R.id.iv_auth_level);
        // Defaults to the note type, matching the first tab, which is marked selected below.
        postType = PostHandleEnum.NOTE.getType();
        activity = App.getInstance().getCurrentActivity();

        // 添加tab点击事件
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = tabLayout.getChildAt(i);
            if (i == 0) {
                childAt.setSelected(true);
            }
            // A child gets the type whose position equals its index; a child with no matching
            // position keeps a null tag.
            for (PostHandleEnum value : PostHandleEnum.values()) {
                if (i == value.getPosition()) {
                    childAt.setTag(value.getType());
                }
            }
            childAt.setOnClickListener(view -> onTabClick(childAt, view));
        }

        editView.setOnClickListener(this::onEditClick);
        goLayout.setOnClickListener(this::onPointsCenterClick);
        qrCodeView.setOnClickListener(this::onQrClick);
        likesLayout.setOnClickListener(this::onLikesClick);
        followLayout.setOnClickListener(this::onFollowClick);
        fansLayout.setOnClickListener(this::onFansClick);
        inviteView.setOnClickListener(this::onInviteClick);
        // Fetches the first page with pullToRefresh false, so refreshAll is not called here and
        // the header stays unfilled until a refresh.
        loadData(1, 10, false);
        return headView;
    }

    private void onTabClick(View childAt, View view) {
        int count = tabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            tabLayout.getChildAt(i).setSelected(false);
        }
        childAt.setSelected(true);
        // postType must change before loadData so that replies for the old tab fail the type
        // check; a child without a tag yields the string "null".
        postType = String.valueOf(childAt.getTag());
        // Switching tabs always restarts from page 1, resetting the page count that load-more continues from.
        loadData();
    }

    /**
     * 编辑
     */
    private void onEditClick(View view) {
        // Relies on the activity captured in createHeadView, as do all the click handlers here.
        Intent intent = new Intent(activity, BaseInfoActivity.class);
        activity.startActivity(intent);

    }

    /**
     * 立即兑换
     */
    private void onPointsCenterClick(View view) {
        // Opens an embedded web page at a fixed address in WebsAct; the follow, fans and invite
        // handlers work the same way.
        WebsAct.start(activity, "https://portal.example/apph5/#/pages/mine/pointsCenter/index");
    }

    /**
     * 二维码
     */
    private void onQrClick(View view) {
        Intent intent = new Intent(activity, CodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 获赞与收藏
     */
    private void onLikesClick(View view) {
        // The counts come from userInfo, so they are those of the last loadUserInfo reply or of
        // the session.
        DialogUtils.showUserInfoDialog(activity,
            userInfo.postNum, userInfo.postLikeNum, userInfo.postColNum);
    }

    /**
     * 关注
     */
    private void onFollowClick(View view) {
        WebsAct.start(activity, "https://portal.example/apph5/#/pages/forum/followAndFans/followAndFans?type=Follow");
    }

    /**
     * 粉丝
     */
    private void onFansClick(View view) {
        WebsAct.start(activity, "https://portal.example/apph5/#/pages/forum/followAndFans/followAndFans?type=Fans");
    }

    /**
     * 邀请朋友
     */
    private void onInviteClick(View view) {
        WebsAct.start(activity, "https://portal.example/apph5/#/pages/mine/pointsCenter/invitation/invitationPoster");
    }

    /**
     * 绑定头部信息
     */
    private void bindHeadInfo() {
        // Needs the views from createHeadView and reads userInfo just after loadUserInfo has
        // updated it.
        ImageLoaderUtils.loadHeadImage(headImageView, userInfo.headImg);
        nameView.setText(userInfo.nickName);
        followView.setText(userInfo.followNum);
        fansView.setText(userInfo.fansNum);
        likesView.setText(userInfo.likesNum);
    }

    /**
     * 绑定积分信息
     */
    private void bindPointsInfo() {
        // A null value shows "0", otherwise its string form; for example, 120 points shows "120".
        pointsView.setText(Objects.isNull(pointsAndCoins.getPointsValue())? "0" :pointsAndCoins.getPointsValue().toString());
        levelView.setText(Objects.isNull(pointsAndCoins.getPointsLevel())? "0" :pointsAndCoins.getPointsLevel().toString());
        coinsView.setText(Objects.isNull(pointsAndCoins.getCoinValue())? "0" :pointsAndCoins.getCoinValue().toString());
    }

    /**
     * 绑定认证等级
     */
    private void bindAuthLevel() {
        // 是否内部用户: 1 是
        if ("1".equals(userInfo.isInternal)) {
            // Internal users get no badge, whatever their auth state; isInternal is read from the
            // session, since loadLoginInfo does not set it.
            authLevelView.setVisibility(View.GONE);
            return;
        }

        // 是否已认证：1 已认证
        if ("1".equals(userInfo.isAuth)) {
            // Comparing against "1" with equals makes null flags count as not set. Example: isAuth
            // "1" and level "2" shows the level-two icon, while isAuth "1" with any other level
            // leaves the image and listener as they were.
            if ("1".equals(userInfo.level)) {
                // 显示等级1
                authLevelView.setImageResource(R.mipmap.icon_level_one);
                authLevelView.setOnClickListener(this::onLevelOneClick);
            } else if ("2".equals(userInfo.level)) {
                // 显示等级2
                authLevelView.setImageResource(R.mipmap.icon_level_two);
                authLevelView.setOnClickListener(this::onLevelTwoClick);
            }
        } else if ("1".equals(userInfo.isPush)) {
            // 是否已推送: 1 是
            authLevelView.setOnClickListener(this::onAuthSuccessClick); //申请成功
        } else {
            // A user who is neither authenticated nor pushed is sent to the application screen;
            // these two branches change only the click target, not the image.
            authLevelView.setOnClickListener(this::onAuthProfileClick); // 申请
        }
    }

    /**
     * 一级认证
     */
    private void onLevelOneClick(View view) {
        // 查询认证信息
        Intent intent = new Intent(activity, AuthInfoActivity.class);
        // Level one and level two both open the same auth info screen.
        activity.startActivity(intent);
    }

    /**
     * 二级认证
     */
    private void onLevelTwoClick(View view) {
        // 查询认证信息
        Intent intent = new Intent(activity, AuthInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 申请认证成功
     */
    private void onAuthSuccessClick(View view) {
        Intent intent = new Intent(activity, AuthSuccessActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 申请认证
     */
    private void onAuthProfileClick(View view) {
        Intent intent = new Intent(activity, AuthProfileActivity.class);
        activity.startActivity(intent);
    }

    public void refreshAll() {
        // The three requests are independent and may finish in any order; each rebinds only its
        // own part of the header.
        loadUserInfo();
        loadPointsAndCoins();
        loadLoginInfo();
    }

    public void loadUserInfo() {
        ApiClient.peekService().getUserInfo()
            .enqueue(new BaseCallback<DataResponse<UserInfoVo>>() {
                @Override
                public void onResponse(Call<DataResponse<UserInfoVo>> call, DataResponse<UserInfoVo> result) {
                    // Copies only profile and count fields, so the auth flags written by
                    // loadLoginInfo are left intact, then persists the whole object.
                    UserInfoVo userInfoVo = result.data;
                    userInfo.sex = userInfoVo.getSex();
                    userInfo.nickName = userInfoVo.getNickName();
                    userInfo.position = userInfoVo.getPosition();
                    userInfo.headImg = userInfoVo.getHeadImg();
                    userInfo.followNum = userInfoVo.getFollowNum();
                    userInfo.fansNum = userInfoVo.getFansNum();
                    userInfo.likesNum = userInfoVo.getLikesNum();
                    userInfo.postColNum = userInfoVo.getPostColNum();
                    userInfo.postLikeNum = userInfoVo.getPostLikeNum();
                    userInfo.postNum = userInfoVo.getPostNum();
                    UserSession.getInstance().saveUserInfo(userInfo);
                    bindHeadInfo();
                }
            });
    }

    private void loadLoginInfo() {
        ApiClient.peekService().getLoginUserInfo()
            .enqueue(new BaseCallback<DataResponse<LoginUserInfoVo>>() {
                @Override
                public void onResponse(Call<DataResponse<LoginUserInfoVo>> call, DataResponse<LoginUserInfoVo> result) {
                    LoginUserInfoVo data = result.data;
                    // Only the auth flags are copied; after saving, the badge is recomputed from
                    // them.
                    userInfo.isPush = data.getIsPush();
                    userInfo.isAuth = data.getIsAuth();
                    userInfo.level = data.getLevel();
                    UserSession.getInstance().saveUserInfo(userInfo);
                    bindAuthLevel();
                }
            });
    }

    public void loadPointsAndCoins() {
        ApiClient.peekService().getUserPointsAndCoins()
            .enqueue(new BaseCallback<DataResponse<UserPointsAndCoinsVo>>() {
                @Override
                public void onResponse(Call<DataResponse<UserPointsAndCoinsVo>> call, DataResponse<UserPointsAndCoinsVo> result) {
                    pointsAndCoins = result.data;
                    bindPointsInfo();
                }
            });
    }


    public void showEmptyView() {
        // Removing old children first keeps repeated empty pages from stacking several
        // placeholders.
        emptyLayout.removeAllViews();
        emptyLayout.setVisibility(View.VISIBLE);
        // The placeholder is built with the app's current activity, and its text comes from
        // context.
        emptyLayout.addView(
            LoadingViews.createIconLoadingView(App.getInstance().getCurrentActivity(), R.mipmap.icon_empty_data, context.getString(R.string.no_more_data)));
    }

    public void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }
}
