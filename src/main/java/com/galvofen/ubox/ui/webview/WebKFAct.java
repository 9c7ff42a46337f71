/*
 * Activity that shows one URL from its intent in an AgentWeb container placed inside lin_web.
 * initEvent builds the AgentWeb instance, starts the load and then adjusts its WebSettings.
 * onPause, onResume and onDestroy forward to AgentWeb's lifecycle, so the page pauses, resumes and
 * is released together with the activity. The custom client cancels SSL errors, keeps only http
 * and https navigation in the view and copies the page title into the title bar.
 */
package com.galvofen.ubox.ui.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.base.LifePresenter;

public class WebKFAct extends BaseMvpAct<MvpView, LifePresenter<MvpView>> {

    @BindView(R.id.lin_web)
    LinearLayout lin_web;
    AgentWeb agentWeb;

    private String mode = "0";
    private String extra = "";
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEvent() {
        url = getIntent().getStringExtra("url");
        // The title starts blank and is filled in by onPageStarted once the WebView has a title.
        getTitleView().setTitle("");
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(lin_web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 1)
                .setWebViewClient(webClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are changed after go(url) has already started the load.
        IAgentWebSettings settings = agentWeb.getAgentWebSettings();
        settings.getWebSettings().setJavaScriptEnabled(true);
        settings.getWebSettings().setUseWideViewPort(true);
        settings.getWebSettings().setLoadWithOverviewMode(true);
    }

    @Override
    protected void onPause() {
        // agentWeb is created in initEvent, which these lifecycle methods rely on having run.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    @NonNull
    public LifePresenter createPresenter() {
        return new LifePresenter<>();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    /**
     * This field initializer runs when the activity is constructed, before initEvent, so the
     * client already exists when AgentWeb is built.
     */
    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isFinished();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // When isFinished() reports true, both the title update and the super call are
            // skipped.
            if (isFinished()) {
                return;
            }
            // Reads whatever title the WebView holds when the page starts; an empty title leaves
            // the bar unchanged.
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                getTitleView().setTitle(title);
            }
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns false for http and https, so the WebView loads them itself. Any other scheme
            // returns true and is cancelled without being opened elsewhere.
            return !(url.startsWith("http:") || url.startsWith("https:"));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };

}
