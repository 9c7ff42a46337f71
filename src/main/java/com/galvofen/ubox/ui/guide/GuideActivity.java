/*
 * Shows a carousel of three bundled guide images that the user swipes by hand, and lets them leave
 * through a skip label on the last page. initEvent builds the banner once. The page listener shows
 * or hides the skip label by position, and clicking the label finishes the activity. The presenter
 * is a plain LifePresenter with no screen-specific logic.
 */
package com.galvofen.ubox.ui.guide;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.GuideBannerBean;
import com.galvofen.ubox.ui.adapter.GuideBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseMvpAct<MvpView, LifePresenter<MvpView>> {
    @BindView(R.id.guide_banner)
    Banner guideBanner;
    @BindView(R.id.rl_guide)
    RelativeLayout layout;
    @BindView(R.id.tv_skip)
    TextView skipView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEvent() {
        setupBanner();
    }

    @NonNull
    @Override
    public LifePresenter<MvpView> createPresenter() {
        return new LifePresenter<MvpView>();
    }

    private void setupBanner() {
        List<GuideBannerBean> images = new ArrayList<>();
        images.add(new GuideBannerBean(R.mipmap.bg_guide_first));
        images.add(new GuideBannerBean(R.mipmap.bg_guide_second));
        images.add(new GuideBannerBean(R.mipmap.bg_guide_third));
        // The white background is set on the root layout here in code, not taken from the layout
        // file.
        layout.setBackgroundResource(R.color.white);
        // With auto loop off, pages change only when the user swipes.
        guideBanner.isAutoLoop(false);
        guideBanner.setOrientation(Banner.HORIZONTAL);
        GuideBannerAdapter bannerAdapter = new GuideBannerAdapter(images);
        // The false argument turns off infinite looping. Swiping then stops at the first and last
        // image, and the reported positions match the list indexes.
        guideBanner.setAdapter(bannerAdapter, false);
        guideBanner.setPageTransformer(new AlphaPageTransformer());
        guideBanner.setIndicator(new RectangleIndicator(this));
        guideBanner.setBannerGalleryMZ(2);
        guideBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images, the label shows only at position 2 and is hidden at 0 and 1.
                // Until the first page change, the label keeps whatever visibility the layout file
                // gives it.
                if (position == images.size() - 1) {
                    skipView.setVisibility(View.VISIBLE);
                } else {
                    skipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        skipView.setOnClickListener(view -> onSkipClick(view));
    }

    /**
     * Finishing just closes the guide. Nothing here starts another screen.
     */
    private void onSkipClick(View v) {
        finish();
    }
}
