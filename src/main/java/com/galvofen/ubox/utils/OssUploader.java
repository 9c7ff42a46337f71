/*
 * Uploads a local file to an OSS bucket using temporary STS credentials fetched from the app's
 * API. Each call first asks ApiClient for a token. On the response, it starts a new thread that
 * builds an object key and an OSSClient from the returned endpoint, bucket and credentials, then
 * starts an asynchronous put and blocks until it ends. Results are posted through mainHandler, so
 * UploadCallback and UploadIndexCallback methods run on the main thread. uploadFileIndexed follows
 * the same path, adds progress logging and passes the caller's index back on success.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.OssBean;
import com.galvofen.ubox.bean.enums.FileTypeEnum;

import java.util.UUID;

import retrofit2.Call;

public class OssUploader {

    /**
     * Main-thread handler shared by every upload. All caller callbacks and toasts are posted
     * through it, so they run on the UI thread in posting order.
     */
    private static Handler mainHandler=new Handler(Looper.getMainLooper());

    /**
     * onSuccess gets back the index given to uploadFileIndexed; onFailure carries neither the
     * index nor the cause.
     */
    public interface UploadIndexCallback {
        void onSuccess(String url,int index);

        void onFailure();
    }

    /**
     * Both methods run on the main thread. onFailure is called both when the token request fails
     * and when the put fails.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure();
    }

    /**
     * The callback gets the object key without the "image" prefix that the stored object has, e.g.
     * key + ".jpg" for a stored "image" + key + ".jpg".
     */
    public static void uploadFile(Context context, String path, FileTypeEnum fileTypeEnum, UploadCallback uploaded) {
        // The suffix keeps the dot and comes from the last dot anywhere in the path, so
        // "/x/photo.jpg" gives ".jpg". The path must contain a dot, since substring(-1) throws.
        String suffix = path.substring(path.lastIndexOf("."));
        // The STS token request is asynchronous; nothing is uploaded until its response arrives.
        ApiClient.peekService().getOssStsToken().enqueue(new BaseCallback<DataResponse<OssBean>>() {
            @Override
            public void onResponse(Call<DataResponse<OssBean>> call, DataResponse<OssBean> result) {
                // The work moves to a new thread because the steps below block until the put
                // finishes.
                new Thread() {
                    @Override
                    public void run() {
                        OssBean appOssDto = result.data;
                        // Object key: every "XXXX" in the server's template becomes the file type
                        // string, then 32 hex digits from a random UUID with its dashes removed
                        // are appended. For example, template "a/XXXX/" with type "t" gives "a/t/"
                        // plus the 32 digits.
                        String key = appOssDto.objectKey.replace("XXXX",fileTypeEnum.getFiletype())
                                + UUID.randomUUID().toString().replace("-", "").toLowerCase();

                        // Temporary credentials from the token response: key id, secret and
                        // security token, used together.
                        OSSCredentialProvider credentialProvider =
                                new OSSStsTokenCredentialProvider(appOssDto.accessKeyId, appOssDto.accessKeySecret, appOssDto.securityToken);

                        // OSS 客户端配置
                        ClientConfiguration conf = new ClientConfiguration();
                        // Sets 15 000 ms connect and socket timeouts, up to 5 concurrent requests
                        // and 2 retries. A new client with these settings is built for each
                        // upload.
                        conf.setConnectionTimeout(15 * 1000);
                        conf.setSocketTimeout(15 * 1000);
                        conf.setMaxConcurrentRequest(5);
                        conf.setMaxErrorRetry(2);
                        OSS oss = new OSSClient(context, appOssDto.endpoint, credentialProvider, conf);

                        // Target object: the response's bucket, named "image" + key + suffix, with
                        // the content read from the local path.
                        PutObjectRequest put = new PutObjectRequest(appOssDto.bucket, "image" + key + suffix, path);
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        });


                        // Each result is posted through mainHandler so caller code runs on the
                        // main thread, whatever thread the SDK calls back on.
                        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                Log.d("PutObject", "UploadSuccess");
                                Log.d("ETag", result.getETag());
                                Log.d("RequestId", result.getRequestId());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            uploaded.onSuccess(key + suffix);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // The caller's onFailure is posted first, then one toast per
                                // non-null exception. If both exceptions are set, the user sees
                                // two toasts, in that order.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            uploaded.onFailure();
                                        }
                                    }
                                });
                                // 请求异常
                                if (clientException != null) {
                                    // 本地异常如网络异常等
                                    mainHandler.post(() -> ToastUtils.showText("上传失败   客户端网络异常"));
                                    clientException.printStackTrace();
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    mainHandler.post(() -> ToastUtils.showText("上传失败  ErrorCode:"+serviceException.getErrorCode()+"RawMessage:"+serviceException.getRawMessage()));
                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());
                                }
                            }
                        });
                        // Blocks this worker thread until the put ends. Exceptions here are only
                        // printed, since the caller is told through the completion callback.
                        try {
                            task.getResult();
                        } catch (ClientException e) {
                            e.printStackTrace();
                        } catch (ServiceException e) {
                            e.printStackTrace();
                        }
                        task.cancel();
                        task.waitUntilFinished();
                    }
                }.start();
            }

            @Override
            public void onFailure(int code) {
                // Runs the base class handling for the failed token request, then tells the caller
                // on the main thread; no upload is attempted.
                super.onFailure(code);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(uploaded!=null){
                            uploaded.onFailure();
                        }
                    }
                });

            }
        });
    }


    /**
     * Same flow as uploadFile. index is used only to be handed back unchanged in onSuccess.
     */
    public static void uploadFileIndexed(int index,Context context, String path, FileTypeEnum fileTypeEnum, UploadIndexCallback uploaded) {

        String suffix = path.substring(path.lastIndexOf("."));
        // Logs the path and the derived suffix at error level under tag "yyyy" before the token
        // request.
        Log.e("yyyy", "UploadFile: "+path );
        Log.e("yyyy", "UploadFile: "+suffix );
        ApiClient.peekService().getOssStsToken().enqueue(new BaseCallback<DataResponse<OssBean>>() {
            @Override
            public void onResponse(Call<DataResponse<OssBean>> call, DataResponse<OssBean> result) {
                new Thread() {
                    @Override
                    public void run() {


                        OssBean appOssDto = result.data;

                        // Built the same way as in uploadFile: the template with "XXXX" replaced,
                        // plus 32 random hex digits.
                        String key = appOssDto.objectKey.replace("XXXX",fileTypeEnum.getFiletype())
                                + UUID.randomUUID().toString().replace("-", "").toLowerCase();

                        OSSCredentialProvider credentialProvider =
                                new OSSStsTokenCredentialProvider(appOssDto.accessKeyId, appOssDto.accessKeySecret, appOssDto.securityToken);

                        // OSS 客户端配置
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000);
                        conf.setSocketTimeout(15 * 1000);
                        conf.setMaxConcurrentRequest(5);
                        conf.setMaxErrorRetry(2);
                        OSS oss = new OSSClient(context, appOssDto.endpoint, credentialProvider, conf);

                        PutObjectRequest put = new PutObjectRequest(appOssDto.bucket, "image" + key + suffix, path);
                        // Logs bytes transferred and total bytes on every progress event.
                        put.setProgressCallback((request, currentSize, totalSize) -> {
                            Log.d("currentSize", String.valueOf(currentSize));
                            Log.d("totalSize", String.valueOf(totalSize));
                        });
                        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                Log.d("PutObject", "UploadSuccess");
                                Log.d("ETag", result.getETag());
                                Log.d("RequestId", result.getRequestId());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            // Returns key + suffix, without the "image" prefix
                                            // that the stored object name has, together with the
                                            // caller's index.
                                            uploaded.onSuccess(key + suffix,index);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // As in uploadFile, the failure callback is posted ahead of the
                                // toasts, and it gets no index.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            uploaded.onFailure();
                                        }
                                    }
                                });
                                // 请求异常
                                if (clientException != null) {
                                    // 本地异常如网络异常等
                                    mainHandler.post(() -> ToastUtils.showText("上传失败  客户端网络异常"));
                                    clientException.printStackTrace();
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    mainHandler.post(() -> ToastUtils.showText("上传失败  ErrorCode:"+serviceException.getErrorCode()+"RawMessage:"+serviceException.getRawMessage()));

                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());
                                }
                            }
                        });
                        try {
                            // Same blocking wait as in uploadFile; both exception types are only
                            // printed.
                            task.getResult();
                        } catch (ClientException | ServiceException e) {
                            e.printStackTrace();
                        }
                        task.cancel();
                        task.waitUntilFinished();
                    }
                }.start();
            }
            @Override
            public void onFailure(int code) {
                // The token request failed: base handling runs first, then onFailure is posted to
                // the main thread without the index.
                super.onFailure(code);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(uploaded!=null){
                            uploaded.onFailure();
                        }
                    }
                });

            }
        });
    }

}
