/*
 * Activity that hosts a WebFrm for a URL passed in its launch intent, and shows the title bar only
 * when the intent carries a title. launch builds that intent. initEvent reads it, sets up the
 * immersive title bar and swaps the fragment into the fgWeb container. Activity results are
 * forwarded to the fragment, and pausing dismisses the shared JsBridge loading dialog.
 */
package com.galvofen.ubox.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.base.LifePresenter;

public class WebAct extends BaseMvpAct<MvpView, LifePresenter<MvpView>> {

    private WebFrm fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_web1;
    }

    public static void launch(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, WebAct.class).putExtra("url",url).putExtra("title",title));
    }


    @Override
    protected void initEvent() {
        // The visibility set here from the push extra is overridden just below by the title check,
        // so the title extra decides the final state.
        getTitleView().setVisibility(getIntent().hasExtra("push")? View.VISIBLE:View.GONE);
        ImmersionBar.with(this).titleBar(R.id.v_tool).keyboardEnable(true).init();
        String url = getIntent().getStringExtra("url");
        if (getIntent().hasExtra("title")) {
            getTitleView().setVisibility(View.VISIBLE);
            String title = getIntent().getStringExtra("title");
            getTitleView().setTitle(title);
        }else {
            getTitleView().setVisibility(View.GONE);
        }
        fragment = WebFrm.newInstance(url);
        getSupportFragmentManager().beginTransaction().replace(R.id.fgWeb, fragment).commit();
    }

    @Override
    @NonNull
    public LifePresenter<MvpView> createPresenter() {
        return new LifePresenter<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragment is assigned in initEvent; forwarding the result lets its chrome client finish a
        // file chooser request.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != JsBridge.loadingDialog) {
            JsBridge.loadingDialog.dismiss();
            // Clearing the static reference after dismissing means a later pause does not dismiss
            // the same dialog again.
            JsBridge.loadingDialog = null;
        }
    }
}
