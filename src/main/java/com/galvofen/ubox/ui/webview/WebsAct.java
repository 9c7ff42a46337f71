/*
 * Hosts a web page in a WebView and connects it to native features. The start URL comes from the
 * "url" intent extra. initEvent configures the view, checks whether the URL starts with one of
 * three https prefixes, appends height, token, user id, a fixed ua value and language as query
 * parameters, and loads it. Native results go back into the page by loading javascript: URLs,
 * carrying uploaded media or file URLs from the presenter and scan codes received over EventBus.
 * onActivityResult passes picker results to the chrome client first and then to the presenter for
 * upload.
 */
package com.galvofen.ubox.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.ChevroLocalMedia;
import com.galvofen.ubox.bean.eventbus.ScanResultEvent;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.utils.FileUtils;
import com.galvofen.ubox.utils.LanguageUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;
import com.galvofen.ubox.widget.CommonTitleView;
import com.zlylib.fileselectorlib.FileSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 使用WebView容器加载H5页面
 */
public class WebsAct extends BaseMvpAct<ImageUploadView, ImageUploadPresenter> implements ImageUploadView {
    private static final int SELECT_REQUEST_CODE = 110;
    /**
     * Set from the intent extra and then extended in place with query parameters before loading;
     * inside the WebViewClient callbacks the parameter named url shadows this field.
     */
    private String url;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.pb_web_base)
    ProgressBar bar;
    @BindView(R.id.title_view)
    CommonTitleView titleView;
    private WebViewChromeClient chromeClient;
    /**
     * A URL counts as an own page when it starts with any of these three prefixes.
     */
    private final String uboxUrlPrefix = "https://ubox";
    private final String uboxB2bUrlPrefix = "https://uboxb2b";
    private final String newB2bUrlPrefix = "https://newb2b";

    public static void start(Activity mContext, String url) {
        mContext.startActivity(new Intent(mContext, WebsAct.class)
                .putExtra("url", url));
    }

    /**
     * Unlike start, this adds FLAG_ACTIVITY_NEW_TASK so the page opens in a new task.
     */
    public static void startInNewTask(Activity mContext, String url) {
        Intent i = new Intent(mContext, WebsAct.class)
                .putExtra("url", url);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_webs;
    }

    @SuppressLint({"JavascriptInterface", "RestrictedApi"})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initEvent() {
        //设置webView开启硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Both start methods always set this extra; without it getStringExtra returns null and the
        // startsWith call below throws.
        url = getIntent().getStringExtra("url");
        // Paired with unregister in onDestroy; onScanResult receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        // ownPage decides both whether the title bar is shown and whether the token and user id
        // are filled in; for other pages those parameters are sent with empty values.
        final boolean ownPage = url.startsWith(uboxUrlPrefix) || url.startsWith(newB2bUrlPrefix) || url.startsWith(uboxB2bUrlPrefix);
        if (!ownPage) {
            //非自有H5页面时显示标题
            titleView.setVisibility(View.VISIBLE);
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.3f)
                .keyboardEnable(true)
                .init();

        // Kept in a field because onActivityResult forwards every result to it.
        chromeClient = new WebViewChromeClient(this, bar, mFrameLayout, mWebView);
        WebViewHelper.configureWebSettings(mWebView);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                if (bar != null) bar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                // Once the activity is finishing, the page-finished handling stops after hiding
                // the progress bar.
                if (isFinished())
                    return;
                if (mWebView == null)
                    return;
                // If automatic image loading is off when a page finishes, it is switched on here.
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFinished()) {
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }

            // 页面跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("url", url);
                // Only http and https URLs are loaded, in this same WebView; tel: and every other
                // scheme return true with nothing loaded, so for example "tel:123" is consumed and
                // dropped.
                if (url.startsWith("tel:")) { // 电话
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        // Exposes the bridge to page JavaScript under the name "android", giving it this WebView
        // and this activity.
        mWebView.addJavascriptInterface(new JsBridge(this.mWebView, this), "android");
        if (url.endsWith("?")) {
            url += "globalHeight=";
        } else {
            if (url.contains("?")) {
                url += "&globalHeight=";
            } else {
                url += "?globalHeight=";
            }
        }
        String token = "";
        String userId = "";
        if (ownPage) {
            // The token stays empty when there is no user info, while the user id is always taken
            // from the session as a string.
            if (UserSession.getInstance().getUserInfo() != null) {
                token = UserSession.getInstance().getUserInfo().token;
            }
            userId = String.valueOf(UserSession.getInstance().getUserId());
        }
        String language = LanguageUtils.getLanguageCode();
        url += AppInfoUtil.getGlobalHeight(this) + "&globalToken=" + token
                + "&userId=" + userId + "&ua=AndroidUA&globalLanguage="
                + language;
        //长按图片弹出保存菜单
        mWebView.setOnLongClickListener(this::showImageMenu);
        mWebView.loadUrl(url);
    }

    /**
     * Long-press handler that acts only on image hits (IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE): it
     * shows a one-item bottom sheet and returns true to consume the press, otherwise it returns
     * false so the WebView's default long-press handling runs.
     */
    private boolean showImageMenu(View v) {
        final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            DialogUtils.showBottomSelectDialog(this,
                    new ArrayList<>(Arrays.asList(getString(R.string.save))), new DialogUtils.SelectCallback<String>() {
                        @Override
                        public void onSelect(View v, String s) {
                            //获取到地址后，进行相关操作
                            String pic = hitTestResult.getExtra();
                            if (getString(R.string.save).equals(s)) {
                                // A valid URL is downloaded on a new background thread. Anything
                                // else is treated as a data URI: the text after the first comma is
                                // Base64-decoded into a bitmap and saved on this thread as a
                                // timestamp-named PNG, then the gallery is notified. With no
                                // comma, indexOf gives -1 and the whole string is decoded.
                                if (URLUtil.isValidUrl(pic)) {//下载网络图片
                                    new Thread(() -> saveRemoteImage(pic)).start();
                                } else {
                                    byte[] decode = Base64.decode(pic.substring(pic.indexOf(",") + 1), Base64.DEFAULT);
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                    String fileName = FileUtils.createSaveFile(WebsAct.this, System.currentTimeMillis() + ".png");
                                    FileUtils.saveBitmap(fileName, bitmap);
                                    FileUtils.notifyGallery(WebsAct.this, fileName);
                                    ToastUtils.showText(getString(R.string.save_success));
                                }
                            }
                        }

                        // Passes the app's current activity to the download helper, not
                        // WebsAct.this.
                        private static void saveRemoteImage(String pic) {//保存图片
                            FileUtils.saveImageFromUrl(App.getInstance().getCurrentActivity(), pic);
                        }
                    });
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // loadingDialog is a static field on JsBridge, so it is shared across instances;
        // dismissing and clearing it on pause means a dialog opened for the page is gone once the
        // activity leaves the foreground.
        if (JsBridge.loadingDialog != null) {
            JsBridge.loadingDialog.dismiss();
            JsBridge.loadingDialog = null;
        }
    }

    @Override
    @NonNull
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the chrome client first, whatever its request code; only RESULT_OK
        // with non-null data is handled further below.
        chromeClient.handleFileChooserResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    // Picture selector results take priority. A non-empty list is wrapped and
                    // uploaded, with the image flag taken from the first item's MIME type only, so
                    // a mixed selection that starts with an image is uploaded as images.
                    List<LocalMedia> specificTypeOfResultList = PictureSelector.obtainSelectorList(data);
                    List<ChevroLocalMedia> selectedImgs = new ArrayList<>();
                    if (specificTypeOfResultList != null && specificTypeOfResultList.size() > 0) {
                        //选择结果回调
                        for (LocalMedia media : specificTypeOfResultList) {
                            selectedImgs.add(new ChevroLocalMedia(media));
                        }
                        if (specificTypeOfResultList.get(0).getMimeType().startsWith("image"))
                            getPresenter().uploadImages(this, selectedImgs, true);
                        else
                            getPresenter().uploadImages(this, selectedImgs, false);
                    } else {
                        // With no selector list, request code 0x04 reads the file selector's list
                        // of paths, and request code 200 first copies the single returned content
                        // Uri into the cache.
                        if (requestCode == 0x04) {
                            ArrayList<String> essFileList = data.getStringArrayListExtra(FileSelector.RESULT_SELECTION);
                            // Expects the RESULT_SELECTION extra to be present; a null list would
                            // throw here.
                            for (String file : essFileList) {
                                Log.i("文件：", file);
                            }
                            getPresenter().uploadFiles(this, essFileList);
                        } else if (requestCode == 200 && data.getData() != null) {//JsBridge.ysSelectFile
                            getPresenter().uploadFiles(this, Collections.singletonList(copyToCache(data.getData())));
                        }
                    }
                    break;
            }
        }

    }

    // The system chooser hands back a content Uri; OssUploader uploads from a file path.
    private String copyToCache(Uri uri) {
        // Uses the provider's display name when the query returns one, otherwise "file.dat". The
        // copy goes directly into the cache directory under that name, so an earlier file with the
        // same name is overwritten. On an IOException the error is logged and the path is still
        // returned.
        String name = "file.dat";
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) name = c.getString(0);
        }
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream, or 0.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            Log.e(TAG, "copy failed", e);
        }
        return file.getPath();
    }

    @Override
    public void showUploadedImage(String img, int mediaType,String fileSize) {
        if (mWebView != null) {
            Log.e(TAG, "图片地址:" + img);
            // mediaType picks the page callback: 1 calls saveImg(url), 2 calls saveVideo(url,
            // size) and 3 calls saveFile(url); any other value does nothing.
            switch (mediaType) {
                case 1:
                    mWebView.loadUrl("javascript:saveImg( '" + img + "' )");
                    break;
                case 2:
                    mWebView.loadUrl("javascript:saveVideo( '" + img + "' ,'"+fileSize+"')");
                    break;
                case 3:
                    mWebView.loadUrl("javascript:saveFile( '" + img + "' )");
                    break;
            }

        }

    }

    @Override
    public void showUploadedFiles(List<String> fileUrls) {
        Gson gson = new Gson();
        Log.d("文件", gson.toJson(fileUrls));
        // Gson turns the list into a JSON array string passed in single quotes, so ["a","b"]
        // becomes saveFile( '["a","b"]' ).
        mWebView.loadUrl("javascript:saveFile( '" + gson.toJson(fileUrls) + "' )");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history while there is some; only on the first page does
        // the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResult(ScanResultEvent event) {
        // Runs on the main thread, where WebView calls belong. JSONObject.quote wraps the code in
        // double quotes and escapes it, so a code ab"c reaches the page as "ab\"c".
        mWebView.loadUrl("javascript:setSnCode ( " + JSONObject.quote(event.getCode()) + " )");
    }
}
