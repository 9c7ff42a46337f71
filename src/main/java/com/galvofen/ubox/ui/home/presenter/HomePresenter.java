/*
 * Feeds the home screen: a header with a looping banner and a four-column function grid, plus
 * paged post cards passed to the view. createHeaderView inflates the header, fills the banner and
 * grid fields, and triggers the first load. The banner and function loads write into those fields,
 * so createHeaderView has to run before loadData, loadBanners, loadFunctions or refresh. Function
 * and banner taps send logged-out users to LoginAct. Logged-in users are routed to web pages,
 * another app, or MoreFunctionActivity.
 */
package com.galvofen.ubox.ui.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.BaseLoadMorePresenter;
import com.galvofen.ubox.base.BaseMvpLCEView;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.FunctionBean;
import com.galvofen.ubox.bean.HomeCardBean;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.form.PageForm;
import com.galvofen.ubox.bean.vo.BannerVo;
import com.galvofen.ubox.bean.vo.FunctionVo;
import com.galvofen.ubox.ui.home.MoreFunctionActivity;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.utils.AppLinkLauncher;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.UserSession;
import com.galvofen.ubox.ui.adapter.VoBannerAdapter;
import config.HelpLinks;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;

public class HomePresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {
    /**
     * These codes are matched against each FunctionBean's code in the grid click switch. TOOL,
     * SUPPORT, CLUB and HOW_TO have no case of their own and fall through to opening the item's
     * URL.
     */
    public static final String MORE_CODE = "MORE";
    public static final String UNV_LINK_CODE = "UNV_LINK";
    public static final String TOOL_CODE = "TOOL";
    public static final String SUPPORT_CODE = "SUPPORT";
    public static final String CLUB_CODE = "CLUB";
    public static final String HOW_TO_CODE = "HOW_TO";
    public static final String PHOTOGRAPHY_CODE = "PHOTOGRAPHY";
    /**
     * The three header fields stay null until createHeaderView assigns them.
     */
    Banner bannerView;
    RecyclerView functionRecycler;
    BaseQuickAdapter<FunctionBean, BaseViewHolder> functionAdapter;
    /**
     * Holds only the most recent page returned, not the accumulated list.
     */
    List<HomeCardBean> homeCards = new ArrayList<>();
    Context context;

    public HomePresenter(Context context) {
        this.context = context;
    }

    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        loadHomeCards(page, skip, pullToRefresh);
        loadBanners();
        loadFunctions();
    }

    private void loadHomeCards(int page, int skip, boolean pullToRefresh) {
        // Page and skip are sent as strings; the first load uses page 1 and skip 10.
        ApiClient.peekService().getSelectedPostList(new PageForm(String.valueOf(page), String.valueOf(skip))).enqueue(
                new BaseCallback<DataResponse<List<HomeCardBean>>>() {

                    @Override
                    public void onResponse(Call<DataResponse<List<HomeCardBean>>> call, DataResponse<List<HomeCardBean>> result) {
                        homeCards = result.data;
                        // The view may have detached before the response arrives; in that case the
                        // cards are kept but not shown.
                        if (getView() != null) {
                            getView().setData(page, homeCards, pullToRefresh);
                        }
                    }
                }
        );
    }

    public View createHeaderView() {
        // The header is inflated against the view's pull-to-refresh layout without attaching, so
        // an attached view is needed at this point.
        View headerView = LayoutInflater.from(context).inflate(R.layout.home_head, getView().getPtrFrameLayout(), false);
        bannerView = headerView.findViewById(R.id.homepage_banner);
        functionRecycler = headerView.findViewById(R.id.rv_function);
        functionAdapter = new BaseQuickAdapter<FunctionBean, BaseViewHolder>(R.layout.item_homepage_function) {
            @Override
            protected void convert(BaseViewHolder helper, FunctionBean item) {
                helper.setText(R.id.tv_function_name, item.getName());
                // Local items load a drawable resource id; all others load from their image URL.
                if (item.isLocal()) {
                    ImageLoaderUtils.loadImageResource(helper.getView(R.id.iv_function_image), item.getLocalImage());
                } else {
                    ImageLoaderUtils.loadImage(helper.getView(R.id.iv_function_image), item.getImageUrl());
                }
                helper.setOnClickListener(R.id.iv_function_image, view -> onFunctionClick(item, view));
            }

            private static void onFunctionClick(FunctionBean item, View view) {
                Activity curActivity = App.getInstance().getCurrentActivity();
                // Every tap from a logged-out user opens LoginAct instead, whatever the item's
                // code.
                if (!UserSession.getInstance().isLoggedIn()) {
                    curActivity.startActivity(new Intent(curActivity, LoginAct.class));
                    return;
                }

                switch (item.getCode()) {
                    case MORE_CODE:
                        curActivity.startActivity(new Intent(curActivity, MoreFunctionActivity.class));
                        break;
                    case UNV_LINK_CODE:
                        // Launches another installed app by its package name instead of a web
                        // page.
                        AppLinkLauncher.launchApp("com.soft.partner.link");
                        break;
                    case PHOTOGRAPHY_CODE:
                        UserInfo userInfo = UserSession.getInstance().getUserInfo();
                        String emailByBase64 = Base64.encodeToString(userInfo.email.getBytes(), Base64.NO_WRAP);
                        WebsAct.start(App.getInstance().getCurrentActivity(),
                                item.getUrl() + "?email=" + emailByBase64);
                        break;

                    default:
                        WebsAct.start(App.getInstance().getCurrentActivity(), item.getUrl());
                }
            }
        };
        functionRecycler.setAdapter(functionAdapter);
        // Four columns, so the four built-in items fill the first row and server items and More
        // continue below.
        functionRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The first load starts only here, after the banner and adapter exist for the callbacks to
        // use.
        loadData(1, 10, false);
        return headerView;
    }

    public void loadBanners() {
        ApiClient.peekService().getBanners().enqueue(
                new BaseCallback<DataResponse<List<BannerVo>>>() {
                    @Override
                    public void onResponse(Call<DataResponse<List<BannerVo>>> call, DataResponse<List<BannerVo>> result) {
                        // Keeps banners whose isList is exactly "1" and sorts them by ascending
                        // orderIndex. For example, with isList "1", "0", "1" and orderIndex 2, 5,
                        // 1, two banners are shown, order 1 first.
                        List<BannerVo> bannerVos = result.data.stream()
                                .filter(vo -> isListBanner(vo))
                                .sorted(Comparator.comparing(BannerVo::getOrderIndex))
                                .collect(Collectors.toList());
                        setupBanner(App.getInstance().getCurrentActivity(), bannerView, bannerVos);
                    }

                    private static boolean isListBanner(BannerVo bannerVo) {
                        return "1".equals(bannerVo.getIsList());
                    }
                }
        );
    }

    /**
     * Each call creates a new adapter, so every banner reload replaces the pages and resets the
     * listener. Pages loop every 3000 ms with 16 dp corners.
     */
    public void setupBanner(Activity activity, Banner banner, List<BannerVo> bannerVos) {
        banner.isAutoLoop(true);
        banner.setLoopTime(3000);
        banner.setOrientation(Banner.HORIZONTAL);
        VoBannerAdapter bannerAdapter = new VoBannerAdapter(bannerVos);
        banner.setAdapter(bannerAdapter);
        banner.setBannerRound(BannerUtils.dp2px(16));
        banner.setIndicator(new RectangleIndicator(activity));
        bannerAdapter.setOnBannerListener((vo, i) -> {
            onBannerClick(activity, vo, i);
        });
    }

    /**
     * A tap from a logged-in user opens the tapped banner's own link; the position is not used.
     */
    private static void onBannerClick(Activity activity, BannerVo bannerVo, int position) {
        // The login screen is started from App's current activity, while the link opens from the
        // activity passed in.
        if (!UserSession.getInstance().isLoggedIn()) {
            App.getInstance().getCurrentActivity().startActivity(new Intent(App.getInstance().getCurrentActivity(), LoginAct.class));
        } else {
            WebsAct.start(activity, bannerVo.getLinkUrl());
        }
    }

    public void loadFunctions() {
        Activity curActivity = App.getInstance().getCurrentActivity();
        List<FunctionBean> functionBeans = new ArrayList<>();
        // Four fixed entries always lead the grid, each with a string-resource name, a mipmap
        // icon, a fixed page URL and a code.
        functionBeans.add(new FunctionBean(
                curActivity.getString(R.string.tool),
                R.mipmap.icon_tool,
                "",
                true,
                "https://app.example/apph5/#/pages/tool/index",
                TOOL_CODE));
        functionBeans.add(new FunctionBean(
                curActivity.getString(R.string.support),
                R.mipmap.icon_support,
                "",
                true,
                "https://app.example/apph5/#/pages/support/index",
                SUPPORT_CODE));
        functionBeans.add(new FunctionBean(
                curActivity.getString(R.string.club),
                R.mipmap.icon_club,
                "",
                true,
                "https://app.example/apph5/#/pages/club/clubIndex/clubIndex",
                CLUB_CODE));
        functionBeans.add(new FunctionBean(
                curActivity.getString(R.string.how_to),
                R.mipmap.icon_how_to,
                "",
                true,
                "https://app.example/apph5/#/pages/support/howTo/index?id=" + HelpLinks.HOW_TO_ID,
                HOW_TO_CODE
        ));

        // Logged-out users see only the four fixed entries, with no server items and no More
        // entry.
        if (!UserSession.getInstance().isLoggedIn()) {
            showFunctions(functionBeans);
            return;
        }

        ApiClient.peekService().getHomeFunctions().enqueue(
                new BaseCallback<DataResponse<List<FunctionVo>>>() {
                    @Override
                    public void onResponse(Call<DataResponse<List<FunctionVo>>> call, DataResponse<List<FunctionVo>> result) {
                        // Server items are sorted by homeOrderIndex and appended after the fixed
                        // four, and More is always last. For example, two items with indices 3 and
                        // 1 give seven entries, the index-1 item fifth.
                        List<FunctionVo> functionVos = result.data.stream()
                                .sorted(Comparator.comparing(FunctionVo::getHomeOrderIndex))
                                .collect(Collectors.toList());
                        for (FunctionVo functionVo : functionVos) {
                            FunctionBean functionBean = FunctionBean.of(functionVo);
                            functionBeans.add(functionBean);
                        }
                        functionBeans.add(new FunctionBean(
                                curActivity.getString(R.string.more),
                                R.mipmap.icon_more,
                                "",
                                true,
                                "",
                                MORE_CODE));
                        showFunctions(functionBeans);
                    }
                }
        );
    }

    /**
     * Replaces the adapter's whole list; calling it before createHeaderView fails because
     * functionAdapter is still null.
     */
    public void showFunctions(List<FunctionBean> functionBeans) {
        functionAdapter.setNewData(functionBeans);
    }

    /**
     * Reloads only the header; the post cards are not reloaded here.
     */
    public void refresh() {
        loadFunctions();
        loadBanners();
    }
}
