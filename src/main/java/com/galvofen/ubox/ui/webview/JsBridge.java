/*
 * Connects script in a WebView to native actions on the activity that holds it: each
 * @JavascriptInterface method takes a string from the page and turns it into an activity start or
 * finish, a preferences read or write, a gallery or file picker, a download, a share or a status
 * bar change. Bridge calls arrive on a thread other than the main thread, so work that touches the
 * WebView, dialogs or pickers is posted with runOnUiThread. saveMediaFiles runs the longest path:
 * it splits a URL list, starts one download per URL writing progress into a shared int array, and
 * a polling thread averages that array into a progress dialog through ProgressHandler until it can
 * report 'success' or 'fail' back to the page's saveMedia function. Several entry points drop
 * repeat calls with ClickAndVersionUtils.isClickAllowed(500).
 */
package com.galvofen.ubox.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.MinBean;
import com.galvofen.ubox.bean.ShareData;
import com.galvofen.ubox.bean.enums.PermissionEnum;
import com.galvofen.ubox.bean.enums.ScanTypeEnum;
import com.galvofen.ubox.bean.form.ScanForm;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.mine.CodeActivity;
import com.galvofen.ubox.ui.scan.QRCodeScanActivity;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.ClickAndVersionUtils;
import com.galvofen.ubox.utils.AppLanguageUtils;
import com.galvofen.ubox.utils.LoadingToast;
import com.galvofen.ubox.utils.PrefsUtils;
import com.galvofen.ubox.utils.ShareUtil;
import com.galvofen.ubox.utils.FileDownloader;
import com.galvofen.ubox.utils.GlideImageEngine;
import com.galvofen.ubox.utils.FileUtils;
import com.galvofen.ubox.utils.permission.PermissionUtils;
import com.galvofen.ubox.widget.CircleProgressBar;
import com.zlylib.fileselectorlib.FileSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class JsBridge {


    private final Activity activity;
    private final WebView webView;
    /**
     * Request code sent with the storage permission request in ysSelectFile, so the activity's
     * permission result callback sees 110.
     */
    private static final int RC_PIC_STORE_PERM = 110;
    public static Bitmap bitmap;
    public static Dialog loadingDialog;


    /**
     * The activity serves as the Context for every Intent and as the way to reach the UI thread,
     * and the WebView is the target of back navigation and of the saveMedia script callbacks.
     */
    public JsBridge(WebView webView, Activity activity) {
        this.activity = activity;
        this.webView = webView;

    }

    @JavascriptInterface
    public void UIFinish() {
        // Ends the host activity at once without looking at web history, unlike goBack.
        activity.finish();
    }

    /**
     * Goes back in the web history, or closes the page when there is no history.
     */
    @JavascriptInterface
    public void goBack(String msg) {
        // The argument is only logged and does not change what happens.
        Log.i("Interface" + "goBack", msg);
        // WebView history methods must run on the UI thread, and bridge calls do not, so the check
        // and the navigation are posted together.
        activity
                .runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (webView.canGoBack()) {
                                    webView.goBack();
                                } else {
                                    activity.finish();
                                }
                            }
                        });
    }

    /**
     * Stores a value natively.
     *
     * @param data JSON with "keyName" and the object "keyValue"
     */
    @JavascriptInterface
    public void setNativeStorage(String data) {
        // Expects input such as {"keyName":"user","keyValue":{"id":1}}, which stores the text
        // {"id":1} under the key "user".
        JSONObject jsonObject = null;
        String key;
        JSONObject value;
        try {
            jsonObject = new JSONObject(data);
            key = jsonObject.getString("keyName");
            // getJSONObject throws when keyValue is a string, number or array, so only JSON
            // objects can be stored and anything else lands in the catch with nothing saved.
            value = jsonObject.getJSONObject("keyValue");
            Log.d("setNativeStorage", "key:" + key + ">>>value:" + value.toString());
            PrefsUtils.saveString(jsonObject.getString("keyName"), value.toString());

        } catch (JSONException e) {
            // Bad JSON or a missing key is only printed: the call returns normally and the page
            // gets no error.
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getNativeStorage(String key) {
        // Returns the stored text unchanged, so for values written by setNativeStorage the page
        // gets JSON text that it must parse itself.
        return PrefsUtils.getString(key);
    }

    @JavascriptInterface
    public void toLogin(String returnJson) {
        // The argument is ignored, and finishing after the start takes this page off the back
        // stack so Back does not return to it.
        activity.startActivity(new Intent(activity, LoginAct.class));
        activity.finish();
    }

    /**
     * Opens the page only when the user is authenticated.
     */
    @JavascriptInterface
    public void checkUser(String data) {
        // Any status other than exactly "AUTHSUCCESS" silently drops the request, and the page
        // gets no callback.
        if (!PrefsUtils.getString("authStatus").equals("AUTHSUCCESS")) {
            return;
        }
        startUi(data);
    }


    @JavascriptInterface
    public void startUi(String params) {
        WebsAct.start(activity, params);
    }

    /**
     * Session expired: clears the language setting and returns to the login page.
     */
    @JavascriptInterface
    public synchronized void tokenOut(String data) {

        // A repeat call inside the 500 interval checked by ClickAndVersionUtils returns before
        // anything is cleared.
        if (!ClickAndVersionUtils.isClickAllowed(500)) {
            return;
        }
        // Saving null for "language" clears the stored language before the login screen opens.
        PrefsUtils.saveString("language", null);
        activity.startActivity(new Intent(activity, LoginAct.class));
        activity.finish();
    }

    /**
     * Picks images from the gallery.
     *
     * @param data maximum number of items
     */
    @JavascriptInterface
    public synchronized void ysSelectPicture(String data) {
        if (!ClickAndVersionUtils.isClickAllowed(500)) {
            return;
        }
        // data goes through Integer.parseInt, so "3" allows three picks and non-numeric text
        // throws NumberFormatException out of the call. Results reach the host activity's
        // onActivityResult under request code 10, while videos use 20 and mixed media 30, with the
        // camera tile hidden in every case.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setImageEngine(GlideImageEngine.getInstance())
                .isPreviewImage(true)
                .isPreviewZoomEffect(true)
                .setMaxSelectNum(Integer.parseInt(data))
                .isDisplayCamera(false)
                .forResult(10);
    }

    /**
     * Picks videos from the gallery.
     *
     * @param data maximum number of items
     */
    @JavascriptInterface
    public synchronized void ysSelectVideo(String data) {
        if (!ClickAndVersionUtils.isClickAllowed(500)) {
            return;
        }
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .setImageEngine(GlideImageEngine.getInstance())
                .isPreviewZoomEffect(true)
                .setMaxSelectNum(Integer.parseInt(data))
                .isDisplayCamera(false)
                .forResult(20);
    }

    /**
     * Picks images and videos from the gallery.
     *
     * @param data maximum number of items
     */
    @JavascriptInterface
    public synchronized void ysSelectMedium(String data) {
        if (!ClickAndVersionUtils.isClickAllowed(500)) {
            return;
        }
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .setImageEngine(GlideImageEngine.getInstance())
                .isPreviewZoomEffect(true)
                .setMaxSelectNum(Integer.parseInt(data))
                .isDisplayCamera(false)
                .forResult(30);
    }

    /**
     * Opens the system file picker, asking for storage permission first if needed.
     */
    @JavascriptInterface
    @SuppressLint("RestrictedApi")
    public synchronized void ysSelectFile(String data) {

        // The check and the picker both use App's current activity rather than the bridge's own,
        // so the result under request code 200 goes to whichever activity is in front.
        if (EasyPermissions.hasPermissions(
                App.getInstance().getCurrentActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            App.getInstance()
                    .getCurrentActivity()
                    .startActivityForResult(Intent.createChooser(intent,
                            "\u9700\u8981\u9009\u62e9\u6587\u4ef6"), 200);
        } else {
            // When either storage permission is missing, a dialog explains the need first, and no
            // picker opens from this call.
            DialogUtils.showAskDialog(
                    App.getInstance().getCurrentActivity(),
                    R.string.tip,
                    R.string.storage_permission_describe,
                    R.string.cancel,
                    R.string.confirm,
                    (btnId) -> {
                        // Only button id 1 leads to a permission request, and any other id does
                        // nothing here.
                        switch (btnId) {
                            case 1:
                                PermissionHelper<? extends Activity> permissionHelper =
                                        PermissionHelper.newInstance(App.getInstance().getCurrentActivity());
                                // directRequestPermissions goes straight to the system prompt with
                                // code 110, and the picker is not opened after a grant, so the
                                // page has to call again.
                                permissionHelper.directRequestPermissions(
                                        RC_PIC_STORE_PERM,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                break;
                        }
                    },
                    false);
        }
    }


    /**
     * Opens the document picker for attachments.
     */
    @JavascriptInterface
    public synchronized void takeAccessory(String data) {
        if (!ClickAndVersionUtils.isClickAllowed(500)) {
            return;
        }
        // The picker must start on the UI thread, and the cast means the host activity has to be
        // an AppCompatActivity.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Up to 5 documents with the listed extensions, with results under request
                        // code 4.
                        FileSelector.from((AppCompatActivity) activity)
                                .setMaxCount(5)
                                .setFileTypes(
                                        new String[]{
                                                "ppt", "pdf", "xls", "doc", "xlsx", "docx", "txt",
                                        })
                                .setSortType(0)
                                .requestCode(4)
                                .start();
                    }
                });
    }

    @JavascriptInterface
    public synchronized void downLoadFile(String uri) {
        download(uri);
    }

    /**
     * Static form of openBrowsers for any Context. A null from resolveActivity means no app
     * handles VIEW for this URL, so a toast is shown instead of starting an activity that cannot
     * be found, and the chooser makes the user pick the app each time.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            AppLanguageUtils.log("componentName = " + componentName.getClassName());
            context.startActivity(Intent.createChooser(intent, "\u8bf7\u9009\u62e9\u6d4f\u89c8\u5668"));
        } else {
            Toast.makeText(context.getApplicationContext(), "\u8bf7\u4e0b\u8f7d\u6d4f\u89c8\u5668", Toast.LENGTH_SHORT).show();
        }
    }

    public void download(String uri) {
        FileDownloader.getInstance()
                .download(
                        uri,
                        getFileNameWithSuffix(uri),
                        new FileDownloader.DownloadListener() {
                            @Override
                            public void onSuccess(String path) {
                                Log.d("Download:", "\u4e0b\u8f7d\u6210\u529f:" + path);
                                // The toast is posted through runOnUiThread so it shows whatever
                                // thread FileDownloader calls back on.
                                activity.runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showText("\u4e0b\u8f7d\u6210\u529f\uff0c\u8bf7\u5230\u201cDownload/ubox\u76ee\u5f55\u4e0b\u67e5\u770b\u6587\u4ef6");
                                            }
                                        });
                            }

                            @Override
                            public void onProgress(int progress) {
                                // For a single download, progress is only logged and no dialog is
                                // shown.
                                Log.d("Download:", "" + progress);
                            }

                            @Override
                            public void onError(String error) {
                                Log.d("Download:", "" + error);
                                activity.runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showText("\u4e0b\u8f7d\u51fa\u9519");
                                            }
                                        });
                            }
                        });
    }

    /**
     * Any exception thrown while checking, including a null argument hitting f.exists(), counts as
     * "does not exist".
     */
    public boolean fileIsExists(File f) {
        try {
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public String getFileNameWithSuffix(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }
    }

    /**
     * Starts the QR code scanner for the requested scan type.
     *
     * @param json JSON of a ScanForm
     */
    @JavascriptInterface
    public synchronized void scanCode(String json) {
        Gson gson = new Gson();
        // Input such as {"type":"qrcode","params":{"target":"t","event":"e"}}; a missing type
        // makes form.getType() throw.
        ScanForm form = gson.fromJson(json, ScanForm.class);
        System.out.println("test" + json);
        ScanTypeEnum typeEnum = ScanTypeEnum
                .getScanTypeEnumByType(form.getType().toUpperCase(Locale.ROOT));
        switch (typeEnum) {
            case MAINTAIN:
                activity.startActivity(new Intent(activity, QRCodeScanActivity.class)
                        .putExtra("type", ScanTypeEnum.MAINTAIN.getScanType()));
                break;
            case RENEW_WARRANTY:
                activity.startActivity(
                        new Intent(activity, QRCodeScanActivity.class).putExtra("type",
                                ScanTypeEnum.RENEW_WARRANTY.getScanType()));
                break;
            case REPAIR:
                activity.startActivity(
                        new Intent(activity, QRCodeScanActivity.class).putExtra("type",
                                ScanTypeEnum.REPAIR.getScanType()));
                break;
            case DEVICE_BIND:
                activity.startActivity(
                        new Intent(activity, QRCodeScanActivity.class).putExtra("type",
                                ScanTypeEnum.DEVICE_BIND.getScanType()));
                break;
            // Only QRCODE passes params on: target and event become String extras, and a missing
            // params map or entry becomes a null extra.
            case QRCODE:
                activity.startActivity(
                        new Intent(activity, QRCodeScanActivity.class)
                                .putExtra("type", ScanTypeEnum.QRCODE.getScanType())
                                .putExtra("target", form.getParams() == null ? null
                                        : Objects.toString(form.getParams().get("target"), null))
                                .putExtra("event", form.getParams() == null ? null
                                        : Objects.toString(form.getParams().get("event"), null)));
                break;
            // Other enum constants start nothing.
            default:
        }
    }

    @JavascriptInterface
    public synchronized void afterLogin(String data) {
        // The argument is ignored; the home screen replaces this page.
        activity.startActivity(new Intent(activity, HomeAct.class));
        activity.finish();
    }

    @JavascriptInterface
    public synchronized void ewSuccess(String stringValue) {
        Log.i("Interface" + "scanCode", stringValue);
        // The toast uses the application context, which stays valid after the finish below.
        LoadingToast.showRotating(
                App.getInstance(),
                activity.getString(R.string.submitted)
        );
        activity.startActivity(new Intent(activity, HomeAct.class));
        activity.finish();
    }

    /**
     * Opens the dialer with the given number.
     *
     * @param phone
     */
    @JavascriptInterface
    public synchronized void telephoneCall(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
        // CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Opens the url in an external browser.
     *
     * @param url
     */
    @JavascriptInterface
    public synchronized void openBrowsers(String url) {
        // Same flow as the static openBrowser, but using the bridge's activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
            AppLanguageUtils.log("componentName = " + componentName.getClassName());
            activity.startActivity(Intent.createChooser(intent, "\u8bf7\u9009\u62e9\u6d4f\u89c8\u5668"));
        } else {
            Toast.makeText(activity.getApplicationContext(), "\u8bf7\u4e0b\u8f7d\u6d4f\u89c8\u5668", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public synchronized void finishActivity(String data) {
        // The argument is ignored.
        activity.finish();
    }

    /**
     * Downloads several media files, showing the overall progress.
     * String url = "a,b,v";
     *
     * @param url comma-separated list of urls
     */
    @JavascriptInterface
    public synchronized void saveMediaFiles(String url) {
        // The lambda is handed to PermissionUtils together with the storage permissions from
        // PermissionEnum.STORAGE.
        PermissionUtils.requestPermissions(
                () -> {
                    List<String> urls = new ArrayList<>();
                    // "a,b" gives two URLs; split drops trailing empty strings, so "a,b," also
                    // gives two, but "a,,b" keeps an empty middle entry.
                    String[] parts = url.split(",");
                    for (String s : parts) {
                        urls.add(s);
                    }
                    Dialog loadingDialog = DialogUtils.showProgressDialog(activity, 0);
                    CircleProgressBar progressBar = loadingDialog.findViewById(R.id.circle_progress);
                    // One progress slot per URL, starting at 0. The download listeners write to it
                    // and the polling thread reads it, with no locking.
                    int[] taskProcess = new int[urls.size()];
                    // Polling starts before the downloads so the dialog shows 0 at once.
                    showProcess(loadingDialog, progressBar, taskProcess);
                    threadDownload(urls, taskProcess);
                },
                PermissionEnum.STORAGE.getPermissions());
    }

    private void threadDownload(List<String> urls, int[] taskProcess) {
        int i = 0;
        for (String url : urls) {
            // A per-iteration copy of i, because the listener needs an effectively final index
            // into taskProcess.
            int index = i;
            FileDownloader.getInstance()
                    .download(
                            url,
                            getFileNameWithSuffix(url),
                            new FileDownloader.DownloadListener() {
                                @Override
                                public void onSuccess(String path) {
                                    // Each file is opened as soon as it finishes, apart from the
                                    // overall result sent to the page.
                                    FileUtils.openFile(activity, path);
                                }

                                @Override
                                public void onProgress(int progress) {
                                    taskProcess[index] = progress;
                                }

                                @Override
                                public void onError(String error) {
                                    // -1 is the failure marker that showProcess looks for, and the
                                    // other downloads keep running.
                                    taskProcess[index] = -1;
                                }
                            });
            i++;
        }
    }

    // Polls the per-task progress; a value of -1 marks a failed download.
    private void showProcess(Dialog loadingDialog, CircleProgressBar progressBar, int[] taskProcess) {
        // The no-argument Handler constructor binds to the Looper of the thread that calls
        // showProcess, so progress bar updates run on that thread.
        Handler handler = new ProgressHandler();
        new Thread(() -> {
            boolean noneFailed = true;
            // Rounds end either at the first -1 or when every slot reaches 100.
            while (noneFailed) {
                int allProcess = 0;
                for (int process : taskProcess) {
                    if (process == -1) {
                        noneFailed = false;
                    } else {
                        allProcess += process;
                    }
                }
                // Integer average, for example slots {100, 40, 10} give 150 / 3 = 50.
                int average = allProcess / taskProcess.length;
                Log.i("DownloadUtil", String.valueOf(average));
                try {
                    // About 50 rounds a second, each sending one progress message.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendMessage(getMessage(progressBar, 1, average));
                // Completion needs every slot at exactly 100, for example 300 for three URLs, and
                // a slot that stops below 100 without reporting -1 keeps the loop running.
                if (allProcess == taskProcess.length * 100) {
                    activity.runOnUiThread(() -> webView.loadUrl("javascript:saveMedia( 'success' )"));
                    activity.runOnUiThread(loadingDialog::dismiss);
                    activity.runOnUiThread(() -> ToastUtils.showText("\u4fdd\u5b58\u6210\u529f"));
                    break;
                }
            }
            // Reached only after a -1 was seen: the page receives saveMedia('fail') and the dialog
            // closes.
            if (!noneFailed) {
                activity.runOnUiThread(() -> webView.loadUrl("javascript:saveMedia( 'fail' )"));
                activity.runOnUiThread(() -> ToastUtils.showText("\u4fdd\u5b58\u5931\u8d25"));
                activity.runOnUiThread(loadingDialog::dismiss);
            }
        }).start();
    }

    /**
     * Message what 1 carries the CircleProgressBar in obj and the percent in arg1; getMessage
     * builds messages in this form.
     */
    class ProgressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    CircleProgressBar progressBar = (CircleProgressBar) msg.obj;
                    progressBar.setProgress(msg.arg1);
                }
                break;
                default:
                    // Any other what value goes to the default Handler handling.
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    @NonNull
    private Message getMessage(Object o, int what, int progress) {
        Message message = new Message();
        message.what = what;
        message.obj = o;
        message.arg1 = progress;
        return message;
    }

    /**
     * Switches the status bar font between dark and light.
     *
     * @param type "Dark" or "Light"
     */
    @JavascriptInterface
    public synchronized void updateStatusBar(String type) {

        // Any value other than "Light", including null or a typo, gives dark status bar text, and
        // all three branches pass the same 0.3f.
        activity.runOnUiThread(() -> {
            if ("Dark".equals(type)) {
                ImmersionBar.with(activity).statusBarDarkFont(true, 0.3f).init();
            } else if ("Light".equals(type)) {
                ImmersionBar.with(activity).statusBarDarkFont(false, 0.3f).init();
            } else {
                ImmersionBar.with(activity).statusBarDarkFont(true, 0.3f).init();
            }
        });

    }

    @JavascriptInterface
    public synchronized void startNative(String data) {
        // The argument is ignored.
        activity.startActivity(new Intent(activity, CodeActivity.class));
    }

    MinBean minBean;

    /**
     * Shares a page through the share SDK.
     *
     * @param json JSON of a ShareData
     */
    @JavascriptInterface
    public synchronized void sdkShare(String json) {
        // The JSON maps onto ShareData, and its title, subtitle and web URL go to ShareUtil.share.
        Gson gson = new Gson();
        ShareData shareData = gson.fromJson(json, ShareData.class);
        ShareUtil.share(activity, shareData.getTitle(), shareData.getSubTitle(), shareData.getWebUrl());
    }
}
