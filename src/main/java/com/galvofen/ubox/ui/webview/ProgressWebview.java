/*
 * WebView subclass that draws its own horizontal progress bar along its top edge and reports page
 * progress and completion to an optional listener. initView runs from both constructors. It
 * enables JavaScript and the wide-viewport and zoom settings, adds the bar as a child view and
 * installs the two inner clients. The chrome client drives the bar from progress events, and the
 * page client hides it when a page finishes. Each client forwards to the listener only when one
 * has been set.
 */
package com.galvofen.ubox.ui.webview;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebview extends WebView {

    private ProgressBar progressBar;

    /**
     * Bar height in pixels, read once by initView when it builds the bar's layout params.
     */
    private int barHeight = 10;
    private WebViewListener listener;

    public ProgressWebview(Context context) {
        super(context);
        initView(context);
    }

    public ProgressWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        getSettings().setJavaScriptEnabled(true);
        //进度条
        progressBar = new ProgressBar(context,
                null,
                android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params place the bar at x=0, y=0 across the full width, so it overlays
        // the top of the page content.
        progressBar.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        barHeight, 0, 0));
        addView(progressBar);

        //webView
        getSettings().setUseWideViewPort(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);

        setWebChromeClient(new ProgressChromeClient());
        setWebViewClient(new PageWebViewClient());
    }

    public void setOnWebViewListener(WebViewListener l) {
        this.listener = l;
    }

    public interface WebViewListener {
        void onPageFinished(WebView view);

        void onProgressChanged(WebView view, int progress);
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets
            // its progress; for example, 40 fills 40 percent of the bar's default maximum of 100.
            if (newProgress == 100) {
                //进度条消失
                progressBar.setVisibility(View.GONE);
            } else {
                //进度条显示
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                //设置进度
                progressBar.setProgress(newProgress);
            }

            if (null != listener) {
                listener.onProgressChanged(view, newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation through this override is loaded in this same view and reported as
            // handled, rather than passed to the system.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL certificate error cancels the load instead of proceeding.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The bar is also hidden when the page finishes, independently of the progress events.
            progressBar.setVisibility(GONE);

            if (null != listener) {
                listener.onPageFinished(view);
            }
            super.onPageFinished(view, url);
        }
    }
}
