/*
 * Fragment that loads a URL in a WebView with session and display parameters appended, then
 * handles what the page does next. initEvent wires the chrome client, settings, page client and
 * JavaScript bridge before loading, so the first page already has them. The page client keeps http
 * and https navigation in the app, sends office documents to a viewer activity and opens files
 * already downloaded. The emptyPending flag is shared by the error callbacks, showEmptyView and
 * onPageFinished, and decides whether the empty view gets hidden. Long-pressing an image offers to
 * save it, and back presses walk the WebView history first.
 */
package com.galvofen.ubox.ui.webview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpFragment;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.utils.AppLanguageUtils;
import com.galvofen.ubox.utils.FileUtils;
import com.galvofen.ubox.utils.LanguageUtils;
import com.galvofen.ubox.utils.ShareUtil;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class WebFrm extends BaseMvpFragment<MvpView, LifePresenter<MvpView>> {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb_web_base)
    ProgressBar bar;
    @BindView(R.id.web_empty)
    LinearLayout web_empty;
    /**
     * Kept so that onActivityResult can hand file chooser results to the same client that was
     * installed on the WebView.
     */
    private WebViewChromeClient chromeClient;
    /**
     * True until a host lookup failure shows the empty view. While it is true, each finished page
     * hides the empty view after 300 ms; other load errors set it back to true.
     */
    private boolean emptyPending = true;
    private static final int REQUEST_CODE = 110;


    public static WebFrm newInstance(String url) {
        Bundle args = new Bundle();
        WebFrm fragment = new WebFrm();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frm_web;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initEvent() {
        // The cast requires webView's parent in frm_web to be a FrameLayout; otherwise it throws
        // ClassCastException.
        chromeClient = new WebViewChromeClient(getActivity(), bar, (FrameLayout) webView.getParent(), webView);
        WebViewHelper.configureWebSettings(webView);
        initWebView();
        webView.setWebChromeClient(chromeClient);
        // Without arguments the WebView is configured, but nothing is loaded.
        if (getArguments() == null) return;
        String url = getArguments().getString("url");
        // Picks the separator for the first added parameter. For example, "a?" becomes
        // "a?globalHeight=", "a?x=1" becomes "a?x=1&globalHeight=", and "a" becomes
        // "a?globalHeight=".
        if (url.endsWith("?")) {
            url += "globalHeight=";
        } else if (url.contains("?")) {
            url += "&globalHeight=";
        } else {
            url += "?globalHeight=";
        }
        // The token stays empty when no user is logged in, so globalToken is sent with no value.
        String token = "";
        if (UserSession.getInstance().getUserInfo() != null) {
            token = UserSession.getInstance().getUserInfo().token;
        }
        String language = LanguageUtils.getLanguageCode();
        // For example, a height of 80 and the language code en give
        // "...globalHeight=80&globalToken=<token>&userId=<id>&ua=AndroidUA&globalLanguage=en&isGoogle=true".
        url += AppInfoUtil.getGlobalHeight(getActivity()) + "&globalToken="+token +"&userId="+UserSession.getInstance().getUserId()+"&ua=AndroidUA&globalLanguage="+language+"&isGoogle=true";
        webView.setOnLongClickListener(this::handleLongClick);
        webView.loadUrl(url);
    }

    /**
     * 长按事件
     * @param view：点击的view
     * @return : 是否长按，不拦截时为false
     */
    private boolean handleLongClick(View view) {
        // The hit test describes what lies under the last touch. Only image hits show the save
        // dialog; returning false for anything else leaves the long press to the WebView's default
        // handling.
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            DialogUtils.showBottomSelectDialog(getContext(),new ArrayList<>(Arrays.asList(getString(R.string.save))), new DialogUtils.SelectCallback<String>() {
                @Override
                public void onSelect(View view, String data) {
                    // For an image hit, the extra holds its source. When URLUtil rejects it as a
                    // URL, it is handled as a data URL whose Base64 payload follows the first
                    // comma.
                    String pic = hitTestResult.getExtra();
                    if (getString(R.string.save).equals(data)) {
                        if (URLUtil.isValidUrl(pic)){
                            // Remote images are fetched on a new thread, so the download does not
                            // run on the UI thread.
                            new Thread(() -> saveRemoteImage(pic)).start();
                        } else {
                            // Data URL: decode the Base64 part after the comma
                            byte[] imageBytes = Base64.decode(pic.substring(pic.indexOf(",") + 1), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
                                    imageBytes.length);
                            // The file is named with the current time in milliseconds plus ".png".
                            // The gallery is then notified of the new file.
                            String fileName = FileUtils.createSaveFile(getActivity(), System.currentTimeMillis() + ".png");
                            FileUtils.saveBitmap(fileName, bitmap);
                            FileUtils.notifyGallery(getActivity(), fileName);
                            ToastUtils.showText(getString(R.string.save_success));
                        }
                    }

                }

                // Saves through the activity that App reports as current, not through this
                // fragment's activity.
                private static void saveRemoteImage(String pic) {
                    FileUtils.saveImageFromUrl(App.getInstance().getCurrentActivity(), pic);
                }
            });
            return true;
        }
        return false;
    }


    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
                // The empty view is hidden 300 ms after the page finishes. If a host lookup error
                // cleared emptyPending, it stays on screen.
                if (emptyPending) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (web_empty != null)
                                web_empty.setVisibility(View.GONE);
                        }
                    }, 300);
                }

                super.onPageFinished(view, url);

                // Once the hosting activity is finishing, or the view binding has been cleared,
                // the image setting below is left alone.
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                if (webView == null) {
                    return;
                }

                // Turns automatic image loading back on after a page finishes, if it was off.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links and any scheme other than http or https are swallowed: returning true
                // cancels the navigation, and nothing else is opened.
                if (url.startsWith("tel:")){
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:") ) {
                    // The value returned by processUrl is not used; the original url continues
                    // into the checks below.
                    AppLanguageUtils.processUrl(url);
                }else{
                    return true;
                }
                String[] splits = url.split("/");

                // A URL that contains one of these extensions anywhere, not only at its end, opens
                // in WebKFAct through an online document viewer. The URL is encoded except for ':'
                // and '/'.
                if (url.contains(".xls") || url.contains(".xlsx") || url.contains(".ppt") || url.contains(".doc") || url.contains(".docx") || url.contains(".pdf") || url.contains(".pptx")) {
                    startActivity(new Intent(getActivity(),WebKFAct.class).putExtra("url","https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(url, ":/")));
                    Log.e("FILES", "shouldOverrideUrlLoading: "+"https://view.officeapps.live.com/op/view.aspx?src="+url );
                }else {
                    if (splits.length > 7 && fileExists(Environment.getExternalStorageDirectory() + "/Download/ubox/"+splits[7])) {
                        Intent install = ShareUtil.getOpenFileIntent(getActivity(), Environment.getExternalStorageDirectory() + "/Download/ubox/"+splits[7]);
                        startActivity(install);
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Older error callback: only a host lookup failure shows the empty view. Other
                // errors set emptyPending again, so the next finished page hides the empty view.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    showEmptyView();
                } else {
                    emptyPending = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources, such as a single image, return early. Only a
                // main-frame failure can show the empty view or the failure toast.
                if (!request.isForMainFrame()) {
                    return;
                }
                if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    showEmptyView();
                } else {
                    emptyPending = true;
                }
                Log.e("WebResourceError", "onReceivedError: "+error );
                ToastUtils.showText("加载失败");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
        // Exposes JsBridge to page scripts as window.android. It is registered here, before
        // initEvent loads the URL.
        webView.addJavascriptInterface(new JsBridge(webView, getActivity()), "android");

    }


    /**
     * Returns false when the path does not exist or when checking it throws an exception; it
     * returns true only when File.exists reports the file.
     */
    public boolean fileExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {

            return false;

        }

        return true;

    }

    @Override
    public boolean onBackPressedSupport() {
        Log.d("webView:", "onBack");
        // Back first steps through the WebView's own history. It falls back to the default
        // behaviour only when there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    @NonNull
    public LifePresenter<MvpView> createPresenter() {
        return new LifePresenter<>();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.3F).init();
    }

    public void showEmptyView() {
        // Clearing emptyPending stops onPageFinished from hiding the view again. removeAllViews
        // empties the container before it is shown.
        emptyPending = false;
        web_empty.removeAllViews();
        web_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code, to the chrome client's file
        // chooser handling.
        chromeClient.handleFileChooserResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same dismissal as in WebAct.onPause. Whichever pauses first clears the static field, so
        // the other one then sees null.
        Dialog loadingDialog = JsBridge.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            JsBridge.loadingDialog = null;
        }
    }
}
