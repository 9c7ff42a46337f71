/*
 * Supports the app's WebViews: it shows and hides a load ProgressBar, answers a page's camera and
 * microphone requests from the app's runtime permissions, swaps the WebView for a full-screen
 * custom view in landscape, and sends file uploads to a system image picker. Upload takes two
 * steps: a chooser entry point stores the WebView callback and starts the picker with
 * FILE_CHOOSER_REQUEST_CODE, then the host activity must pass its onActivityResult to
 * handleFileChooserResult, which delivers and clears that callback. The two-argument constructor
 * leaves videoContainer and webView null, so custom views work only with the four-argument one.
 */
package com.galvofen.ubox.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.galvofen.ubox.App;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class WebViewChromeClient extends WebChromeClient {

    /**
     * The host activity has to recognise this code in onActivityResult before calling
     * handleFileChooserResult.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0x9001;
    private Activity activity;

    /**
     * Pending callbacks: the single-Uri one comes from the openFileChooser overloads and the array
     * one from onShowFileChooser, and each is set to null once a value is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Not null while a full-screen view is showing, which is how a second show request is
     * detected.
     */
    private View customView;
    private FrameLayout videoContainer;
    private CustomViewCallback customViewCallback;
    private ProgressBar progressBar;
    private WebView webView;

    public WebViewChromeClient(@NonNull Activity activity,
                               ProgressBar progressBar,
                               FrameLayout videoContainer,
                               WebView webView) {
        this.activity = activity;
        this.videoContainer = videoContainer;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public WebViewChromeClient(@NonNull Activity activity,
                               ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar becomes GONE; the branch below only brings back an INVISIBLE bar, so once
        // GONE it stays hidden on later loads.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (View.INVISIBLE == progressBar.getVisibility()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        return super.onConsoleMessage(message);
    }


    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
            // Resources other than camera and microphone are not checked, yet the grant below
            // passes every requested resource.
            String[] resources     = request.getResources();
            boolean  videoRequire = false;
            boolean  audioRequire = false;
            for (String resource : resources) {
                if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) videoRequire = true;
                else if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) audioRequire = true;
            }
            List<String> missing = new ArrayList<>();
            if (audioRequire) {
                // 判断是否有录音权限
                int permissionState = ContextCompat.checkSelfPermission(App.getInstance().getCurrentActivity(), Manifest.permission.RECORD_AUDIO);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    //没有录音权限，请求 RECORD_AUDIO 权限
                    missing.add(Manifest.permission.RECORD_AUDIO);
                }
            }
            if (videoRequire) {
                // 判断是否有摄像头权限
                int permissionState = ContextCompat.checkSelfPermission(App.getInstance().getCurrentActivity(), Manifest.permission.
                        CAMERA);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    //没有摄像头权限，请求 CAMERA 权限
                    missing.add(Manifest.permission.CAMERA);
            }
        }
            // Example: the page asks for camera and microphone but only RECORD_AUDIO is held, so
            // missing is [CAMERA], the page is denied this time, and it must ask again after the
            // user grants.
            if (missing.isEmpty()) {
                //已有录音和摄像头权限时，允许web录制mic或者camera音频
                request.grant(request.getResources());
            } else {
                //缺少权限时拒绝本次请求，并一次请求所缺的权限
                request.deny();
                PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(App.getInstance().getCurrentActivity());
                // The system prompt result comes back to the current activity with request code 1.
                permissionHelper.directRequestPermissions(1, missing.toArray(new String[0]));
            }
    }


    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // A second custom view while one is showing is dismissed at once through its own callback,
        // and the first one stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        // Needs videoContainer and webView from the four-argument constructor.
        videoContainer.addView(customView);
        customViewCallback = callback;
        webView.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        // The WebView is made visible even when no custom view was showing.
        webView.setVisibility(View.VISIBLE);
        if (customView == null) {
            return;
        }
        customView.setVisibility(View.GONE);
        videoContainer.removeView(customView);
        // Tells the WebView the full-screen view is gone before the reference is dropped.
        customViewCallback.onCustomViewHidden();
        customView = null;
        // Always returns to portrait, not to the orientation used before full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onHideCustomView();

    }



    /**
     * These overloads only store the callback; acceptType and capture are ignored and the picker
     * always asks for images.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        uploadMessage = uploadMsg;
        launchFileChooser();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
        uploadMessage = uploadMsgs;
        launchFileChooser();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMessage = uploadMsg;
        launchFileChooser();
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true means the WebView waits for this callback, so each result path must call
        // onReceiveValue before another chooser can work.
        uploadMessageArray = filePathCallback;
        launchFileChooser();
        return true;
    }

    private void launchFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Images only, whatever fileChooserParams asks for.
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "Choose"), FILE_CHOOSER_REQUEST_CODE);
    }

    // Delivers the picked file to the pending callbacks, or null when the picker was cancelled.
    public void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with another request code leaves both callbacks pending, and so does any
        // result code that is neither OK nor CANCELED.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FILE_CHOOSER_REQUEST_CODE:
                    if (uploadMessage != null) {
                        // With no returned Intent the value is null, so the array callback then
                        // receives {null}.
                        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                    if (uploadMessageArray != null) {
                        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                        uploadMessageArray.onReceiveValue(new Uri[]{result});
                        uploadMessageArray = null;
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
        }
    }

}
