/*
 * Hosts two profile pages, a UDPFragment and a USPFragment, in a ViewPager2 with a text label for
 * each. Tapping a label moves the pager to that label's page. The page-change callback marks the
 * matching label selected, so label state follows swipes as well as taps. The presenter is a new
 * ProfilePresenter built with no arguments.
 */
package com.galvofen.ubox.ui.authentication.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.ui.authentication.fragment.UDPFragment;
import com.galvofen.ubox.ui.authentication.fragment.USPFragment;
import adapter.ProfilePagerAdapter;
import presenter.ProfilePresenter;
import view.ProfileView;

public class AuthProfileActivity extends BaseMvpAct<ProfileView, ProfilePresenter> implements ProfileView {

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @BindView(R.id.ll_navigation)
    LinearLayout navigation;

    @BindView(R.id.tv_udp)
    TextView udp;

    @BindView(R.id.tv_usp)
    TextView usp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_profile;
    }

    @Override
    protected void initEvent() {
        // The adapter is set before the fragments are added; index 0 is UDPFragment and index 1 is
        // USPFragment, which matches the label handlers and the switch cases below.
        final ProfilePagerAdapter adapter = new ProfilePagerAdapter(this);
        udp.setOnClickListener(this::onUdpClick);
        usp.setOnClickListener(this::onUspClick);
        viewPager.setAdapter(adapter);
        adapter.addFragment(new UDPFragment());
        adapter.addFragment(new USPFragment());
        viewPager.setCurrentItem(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            //当页面被选择时，会调用这个方法，参数为选中页面的位置
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only positions 0 and 1 exist; any other value leaves both labels unchanged.
                switch (position) {
                    case 0:
                        udp.setSelected(true);
                        usp.setSelected(false);
                        break;
                    case 1:
                        udp.setSelected(false);
                        usp.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void onUdpClick(View v) {
        // Moving the pager triggers onPageSelected, which updates the label selection.
        viewPager.setCurrentItem(0);
    }

    private void onUspClick(View v) {
        viewPager.setCurrentItem(1);
    }

    @Override
    @NonNull
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

}
