/*
 * Splash screen that reads push extras and any deep-link id from its launch intent. It then either
 * forwards straight on or waits one second before opening the home screen. initEvent reads the
 * type and messageId extras and calls handleIntent. A normal launch starts skipTimer, whose
 * onFinish calls init to open HomeAct, possibly open GuideActivity, and finish. When the intent
 * says an existing task was brought to the front, the push is handed to AppLinkLauncher and the
 * splash closes without the timer.
 */
package com.galvofen.ubox.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseAct;
import com.galvofen.ubox.bean.enums.PushMessageEnum;
import com.galvofen.ubox.ui.guide.GuideActivity;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.utils.AppLinkLauncher;
import com.galvofen.ubox.utils.PrefsUtils;
import com.youth.banner.Banner;

import java.util.Objects;

/**
 *
 * 启动界面开屏广告
 */
public class SplashAct extends BaseAct {
    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;
    @BindView(R.id.advertising_banner)
    Banner advertisementBanner;
    @BindView(R.id.aa_tv_skip)
    TextView tvSkip;


    private String pushType;
    private String pushMessageId;
    /**
     * Static, so the deep-link id outlives this activity. It is overwritten only when a VIEW
     * intent with data arrives, and becomes null if that link has no id parameter.
     */
    public static String queryId;

    //倒计时
    private CountDownTimer skipTimer = new CountDownTimer(1000, 1000) {


        @Override
        public void onTick(long millisUntilFinished) {
        }

        // With a 1000 ms total and a 1000 ms interval the wait is one second and onTick does
        // nothing. When the wait finishes, control passes to init.
        @Override
        public void onFinish() {
            init();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEvent() {
        this.pushType = getIntent().getStringExtra("type");
        this.pushMessageId = getIntent().getStringExtra("messageId");

        handleIntent();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the countdown ends must not still open the home screen.
        skipTimer.cancel();
        super.onDestroy();
    }

    void init() {
        Intent intent = new Intent(this, HomeAct.class);

        // Push extras are forwarded only when PushMessageEnum recognises the type.
        if(Objects.nonNull(PushMessageEnum.getMessage(pushType))) {
            intent.putExtra("type", pushType);
            intent.putExtra("messageId", pushMessageId);
        }
        startActivity(intent);

        int guideVersion = PrefsUtils.getInt("GUIDE_VERSION", -1);
        // The default of -1 means a fresh install sees the guide. For example, a stored 33 shows
        // the guide and stores 34, while a stored 34 skips it. Starting the guide after HomeAct
        // puts it on top.
        if (34 > guideVersion) {
            startActivity(new Intent(this, GuideActivity.class));
            PrefsUtils.saveInt("GUIDE_VERSION", 34);
        }
        finish();
    }

    public void handleIntent(){
        //获取scheme，action
        Intent intent = getIntent();
        String action = intent.getAction();
        //获取url
        if(Intent.ACTION_VIEW.equals(action))
        {
            Uri uri = intent.getData();
            if(uri!=null)
            {
                //获取指定参数值
                queryId = uri.getQueryParameter("id");
            }
        }

        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            if(Objects.nonNull(PushMessageEnum.getMessage(pushType))) {
                AppLinkLauncher.launch(pushType, pushMessageId);
            }
            finish();
        }else {
            if (skipTimer != null) {
                skipTimer.cancel();
            }
            skipTimer.start();
        }
    }

    //获取版本名
    public String getVersionName() {
        try {
            // ---get the package info---
            PackageManager pm = this.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the package info lookup throws.
        return "1.0.0";
    }


}
