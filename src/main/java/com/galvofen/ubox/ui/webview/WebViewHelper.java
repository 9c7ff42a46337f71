/*
 * Static helpers for an embedded WebView: applying one fixed set of settings, opening a URL in
 * WebAct, going back or closing the host activity, and calling the page's JavaScript functions
 * saveImg and updateToken with escaped string arguments. openWebPage, goBackOrFinish and
 * updateToken post their work through runOnUiThread, so they can be called from other threads.
 * saveImage and logout run directly on the caller's thread. destroyWebView releases a view that
 * will not be used again.
 */
package com.galvofen.ubox.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.utils.PrefsUtils;

public class WebViewHelper {

    /**
     * Remote debugging of page content is switched on only when the app is built debuggable.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebSettings(WebView mWebView) {
        // 获取WebView的WebSettings
        WebSettings settings = mWebView.getSettings();

        // 使得H5 console.log打印信息可以在Android中调试
        WebView.setWebContentsDebuggingEnabled(
                (mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // 判断系统版本来设置图片加载
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true); // 4.4及以上版本自动加载图片
        } else {
            settings.setLoadsImagesAutomatically(false); // 4.4以下版本禁止自动加载图片
        }

        // 硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 低版Android在https拒绝访问http图片、视频解决方案
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置页面支持宽视图：
        settings.setUseWideViewPort(true);

        settings.setDomStorageEnabled(true); // DOM Storage
        // 设置Web页面的字符集
        settings.setDefaultTextEncodingName("UTF-8");
        // 是否允许网页访问Content Provider的内容
        settings.setAllowContentAccess(true);
        // 是否允许WebView访问文件
        settings.setAllowFileAccess(true);
        // 是否允许file URL中的JS访问其他file URL
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许file URL中的JS访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 是否启用JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置缩放控件
        settings.setDisplayZoomControls(false); // 隐藏缩放控件
        // 开启插件（如Flash）
        settings.setPluginState(WebSettings.PluginState.ON);
        // 设置页面适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 查询多窗口支持
        settings.supportMultipleWindows();
        // 不阻止网络图片加载
        settings.setBlockNetworkImage(false);
        /*
            设置在网页加载时是否可以获取输入焦点
         */
        settings.setNeedInitialFocus(true);

        // Together with the wide viewport setting, pages are zoomed out so their layout width fits
        // the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // JS可自动打开窗口

        settings.setGeolocationEnabled(true); // 地理定位
        settings.setSupportZoom(true); // 缩放支持
        // 设置允许第三方cookies
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set per WebView instance, so it must be set for
            // each view configured.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        // Every load goes to the network and ignores cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置渲染优先级为高
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 打开DomStorage，让网页支持storage
        settings.setDomStorageEnabled(true);

        // 打开DatabaseStorageAPI,让网页支持DatabaseStorage
        settings.setDatabaseEnabled(true);

        // 设置WebView支持访问本地文件资源
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Lets page media start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

    }
    /**
     * The target page is passed to WebAct as the "url" extra.
     */
    public static void openWebPage(Activity activity, String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity,WebAct.class).putExtra("url",url));
            }
        });

    }
    public static void  goBackOrFinish(Activity activity, WebView webView) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Back first walks through the page history; the activity finishes only when there
                // is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }
    /**
     * Clears the stored "language" preference before opening login; the current activity is left
     * running.
     */
    public static void logout(Activity activity) {
        PrefsUtils.saveString("language",null);
        activity.startActivity(new Intent(activity, LoginAct.class));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void saveImage(String  imageUrl, WebView webView) {
        // The URL is inserted as a single-quoted JS literal; for example, it's becomes 'it\'s'.
        webView.loadUrl("javascript:saveImg( '" + escapeJs(imageUrl) + "' )");
    }


    @SuppressLint("SetJavaScriptEnabled")
    public static void updateToken(Activity activity, String token, WebView webView) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    // A null token passes through escapeJs unchanged and is concatenated as the
                    // text null, so the page receives the string 'null'.
                    webView.loadUrl("javascript:updateToken( '" + escapeJs(token) + "' )");
                }
            }
        });
    }

    // 转义单引号字符串中的特殊字符，防止注入JS代码
    private static String escapeJs(String value) {
        // Null is returned as is; callers that concatenate it get the literal text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example, a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }


    /**
     * 彻底销毁WebView的正确方式
     */
    public static void destroyWebView(WebView webView) {
        // clearCache(true) also deletes files from the disk cache; after destroy the view must not
        // be used.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
        }
    }

}
