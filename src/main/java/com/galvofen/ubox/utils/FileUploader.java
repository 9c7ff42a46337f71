/*
 * Uploads local files as multipart requests and shows picked images. uploadFile reports through
 * the static callback set with setUploadCallback, while uploadFiles and uploadFileBeans take their
 * callback as an argument and differ only in endpoint and response type: a string versus a list of
 * FileBean. Each upload shows the loading dialog first, and any code other than 200 only shows the
 * server message. BaseCallback's onFailure additionally calls onUploadFailed in the two list
 * variants. showImage picks the cropped, compressed or original path of a LocalMedia and loads it
 * with Glide.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvofen.common.widget.ImageViewer;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.api.RetrofitClient;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LoadingDialog;
import com.galvofen.ubox.bean.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FileUploader {

    /**
     * One callback serves every uploadFile call; while it is null, a successful result is dropped.
     */
    private static UploadCallback uploadCallback;

    /**
     * 上传单个文件
     */
    public static void uploadFile(String filePath) {
        LoadingDialog.get().showLoading();
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The single file goes under the field name "filename", unlike the "file" field used by
        // the list uploads.
        MultipartBody.Part body = MultipartBody.Part.createFormData("filename", file.getName(), requestFile);
        ApiClient.getService().uploadImage(body).enqueue(new BaseCallback<DataResponse<String>>() {
            @Override
            public void onResponse(Call<DataResponse<String>> call, DataResponse<String> result) {
                // Only code 200 counts as success; result.data is passed on as the URL.
                if (result.code == 200) {
                    if (uploadCallback != null) {
                        uploadCallback.onUploadSuccess(result.data);
                    }
                } else {
                    ImageViewer.showMessage(result.msg);
                }
            }
        });
    }

    /**
     * 上传多个文件
     */
    public static void uploadFiles(List<String> filePaths, boolean isImg, UploadCallback uploaded) {
        LoadingDialog.get().showLoading();
        // 创建MultipartBody列表
        List<MultipartBody.Part> parts = new ArrayList<>();

        // 遍历本地文件路径，创建MultipartBody
        for (String filePath : filePaths) {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part shares the field name "file", so the server receives a repeated field in
            // list order.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }

        // 使用RetrofitClient发送请求
        RetrofitClient.getServiceWithLoading().uploadManyFiles(parts).enqueue(new BaseCallback<DataResponse<String>>() {
            @Override
            public void onResponse(Call<DataResponse<String>> call, final DataResponse<String> result) {
                if (result.code == 200) {
                    // uploaded is called directly in both callbacks, so callers must pass a
                    // non-null callback.
                    uploaded.onUploadSuccess(result.data);
                } else {
                    ImageViewer.showMessage(result.msg);
                }
            }

            @Override
            public void onFailure(int code) {
                // The base failure handling runs first, then the caller is told the upload failed.
                super.onFailure(code);
                uploaded.onUploadFailed();
            }
        });
    }

    /**
     * 上传多个文件，返回FileBean列表
     */
    public static void uploadFileBeans(List<String> filePaths, boolean isImg, UploadCallback uploaded) {
        // Builds the request the same way as uploadFiles; only the endpoint and the parsed
        // List<FileBean> response differ.
        LoadingDialog.get().showLoading();
        // 创建MultipartBody列表
        List<MultipartBody.Part> parts = new ArrayList<>();

        // 遍历本地文件路径，创建MultipartBody
        for (String filePath : filePaths) {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }

        // 使用RetrofitClient发送请求
        RetrofitClient.getServiceWithLoading().uploadManyFilesReturnName(parts).enqueue(new BaseCallback<DataResponse<List<FileBean>>>() {
            @Override
            public void onResponse(Call<DataResponse<List<FileBean>>> call, final DataResponse<List<FileBean>> result) {
                if (result.code == 200) {
                    uploaded.onUploadBeansSuccess(result.data);
                } else {
                    ImageViewer.showMessage(result.msg);
                }
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                uploaded.onUploadFailed();
            }
        });
    }

    /**
     * 将所选图片显示到ImageView
     */
    public static void showImage(ImageView image, LocalMedia media, Context context) {
        String path;
        // Cases: cut only gives the crop path; compressed, with or without cut, gives the compress
        // path, because isCompressed() alone already satisfies the second test; neither gives the
        // original path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        if (media.isCompressed()) {
            // The size is logged in whole KB by integer division, so 1500 bytes logs as 1k.
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }
        Log.i("原图地址::", media.getPath());
        if (media.isCut()) {
            Log.i("裁剪地址::", media.getCutPath());
        }
        // DiskCacheStrategy.ALL caches both the source data and the decoded image, so reloading
        // the same path can skip decoding.
        Glide.with(context).load(path)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(image);
    }

    public static void setUploadCallback(UploadCallback upload) {
        uploadCallback = upload;
    }

    /**
     * onUploadSuccess serves uploadFile and uploadFiles, onUploadBeansSuccess serves
     * uploadFileBeans, and onUploadFailed serves the two list uploads.
     */
    public interface UploadCallback {
        void onUploadSuccess(String url);

        void onUploadBeansSuccess(List<FileBean> beans);

        void onUploadError(int code);

        void onUploadFailed();
    }
}
