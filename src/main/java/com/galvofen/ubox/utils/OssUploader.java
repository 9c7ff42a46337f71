package com.galvofen.ubox.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.OssBean;
import com.galvofen.ubox.bean.enums.FileTypeEnum;

import java.util.UUID;

import retrofit2.Call;

/**
 * Upload helpers that fetch upload settings from the API, then put a local file into OSS and
 * report the result on the handler's thread.
 */
public class OssUploader {

    /**
     * Handler() with no Looper binds to the thread that first loads this class, so callbacks land
     * on the main thread only if the class is first touched there.
     */
    private static Handler mainHandler=new Handler();

    public interface UploadIndexCallback {
        void onSuccess(String url,int index);

        void onFailure();
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure();
    }

    /**
     * The callback gets the object key without the "image" prefix that the stored object has, e.g.
     * r + ".jpg" for a stored "image" + r + ".jpg".
     */
    public static void uploadFile(Context context, String path, FileTypeEnum fileTypeEnum, UploadCallback uploaded) {
        // Keeps the extension with its dot, e.g. "/a/b.jpg" gives ".jpg"; a path with no dot makes
        // lastIndexOf return -1 and substring throw.
        String suffix = path.substring(path.lastIndexOf("."));
        ApiClient.peekService().getOssConfig().enqueue(new BaseCallback<DataResponse<OssBean>>() {
            @Override
            public void onResponse(Call<DataResponse<OssBean>> call, DataResponse<OssBean> result) {
                // The upload work runs on a new thread rather than the network callback's thread.
                new Thread() {
                    @Override
                    public void run() {
                        // A response whose data is null makes the next line throw on this worker
                        // thread.
                        OssBean appOssDto = result.data;
                        // Key is the server's objectKey template with "XXXX" replaced by the file
                        // type, plus a 32-character lowercase hex UUID with the dashes removed, so
                        // repeated uploads never share a key.
                        String r = appOssDto.objectKey.replace("XXXX",fileTypeEnum.getFiletype())
                                + UUID.randomUUID().toString().replace("-", "").toLowerCase();

                        l0.c_2 credentialProvider =
                                new l0.h_2(appOssDto.accessKeyId, appOssDto.accessKeySecret, appOssDto.securityToken);

                        // OSS 客户端配置
                        com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
                        conf.q(15 * 1000);
                        conf.B(15 * 1000);
                        conf.v(5);
                        conf.w(2);
                        com.alibaba.sdk.android.oss.OSS oss = new com.alibaba.sdk.android.oss.OSSClient(context, appOssDto.endpoint, credentialProvider, conf);

                        PutObjectRequest put = new PutObjectRequest(appOssDto.bucket, "image" + r + suffix, path);
                        put.t(new k0.b_2<PutObjectRequest>() {
                            @Override
                            public void a(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        });


                        com.alibaba.sdk.android.oss.internal.OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new k0.a_2<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void b(PutObjectRequest request, PutObjectResult result) {
                                Log.d("PutObject", "UploadSuccess");
                                Log.d("ETag", result.k());
                                Log.d("RequestId", result.b());
                                // Posted so the caller's callback runs on the handler's thread,
                                // not the OSS callback thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            uploaded.onSuccess(r + suffix);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void a(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                                // The caller is told of the failure before the toast and logs, and
                                // whichever of the two exceptions is present is reported.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            uploaded.onFailure();
                                        }
                                    }
                                });
                                // 请求异常
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    ToastUtils.showText("上传失败   客户端网络异常");
                                    clientExcepion.printStackTrace();
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    ToastUtils.showText("上传失败  ErrorCode:"+serviceException.a()+"RawMessage:"+serviceException.e());
                                    Log.e("ErrorCode", serviceException.a());
                                    Log.e("RequestId", serviceException.f());
                                    Log.e("HostId", serviceException.b());
                                    Log.e("RawMessage", serviceException.e());
                                }
                            }
                        });
                        try {
                            task.b();
                        } catch (com.alibaba.sdk.android.oss.ClientException e) {
                            e.printStackTrace();
                        } catch (com.alibaba.sdk.android.oss.ServiceException e) {
                            e.printStackTrace();
                        }
                        // These run whether or not the task call above threw, because both
                        // exceptions are caught and only printed.
                        task.a();
                        task.e();
                    }
                }.start();
            }

            @Override
            public void onFailure(int code) {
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
     * Same flow as uploadFile, but index is passed back unchanged so a caller with several uploads
     * in flight can match each result to its item.
     */
    public static void uploadFileIndexed(int index,Context context, String path, FileTypeEnum fileTypeEnum, UploadIndexCallback uploaded) {

        String suffix = path.substring(path.lastIndexOf("."));
        Log.e("yyyy", "UploadFile: "+path );
        Log.e("yyyy", "UploadFile: "+suffix );
        ApiClient.peekService().getOssConfig().enqueue(new BaseCallback<DataResponse<OssBean>>() {
            @Override
            public void onResponse(Call<DataResponse<OssBean>> call, DataResponse<OssBean> result) {
                new Thread() {
                    @Override
                    public void run() {


                        OssBean appOssDto = result.data;

                        // Same key rule as uploadFile: template with "XXXX" replaced, plus a
                        // dashless lowercase UUID.
                        String  r =appOssDto.objectKey.replace("XXXX",fileTypeEnum.getFiletype())
                                + UUID.randomUUID().toString().replace("-", "").toLowerCase();

                        l0.c_2 credentialProvider =
                                new l0.h_2(appOssDto.accessKeyId, appOssDto.accessKeySecret, appOssDto.securityToken);

                        // OSS 客户端配置
                        com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
                        conf.q(15 * 1000);
                        conf.B(15 * 1000);
                        conf.v(5);
                        conf.w(2);
                        com.alibaba.sdk.android.oss.OSS oss = new com.alibaba.sdk.android.oss.OSSClient(context, appOssDto.endpoint, credentialProvider, conf);

                        PutObjectRequest put = new PutObjectRequest(appOssDto.bucket, "image" + r + suffix, path);
                        put.t((request, currentSize, totalSize) -> {
                            Log.d("currentSize", String.valueOf(currentSize));
                            Log.d("totalSize", String.valueOf(totalSize));
                        });
                        com.alibaba.sdk.android.oss.internal.OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new k0.a_2<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void b(PutObjectRequest request, PutObjectResult result) {
                                Log.d("PutObject", "UploadSuccess");
                                Log.d("ETag", result.k());
                                Log.d("RequestId", result.b());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            // Returns the key without the "image" prefix, plus the
                                            // caller's index.
                                            uploaded.onSuccess(r + suffix,index);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void a(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(uploaded!=null){
                                            uploaded.onFailure();
                                        }
                                    }
                                });
                                // 请求异常
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    ToastUtils.showText("上传失败  客户端网络异常");
                                    clientExcepion.printStackTrace();
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    ToastUtils.showText("上传失败  ErrorCode:"+serviceException.a()+"RawMessage:"+serviceException.e());

                                    Log.e("ErrorCode", serviceException.a());
                                    Log.e("RequestId", serviceException.f());
                                    Log.e("HostId", serviceException.b());
                                    Log.e("RawMessage", serviceException.e());
                                }
                            }
                        });
                        try {
                            task.b();
                        } catch (com.alibaba.sdk.android.oss.ClientException | com.alibaba.sdk.android.oss.ServiceException e) {
                            e.printStackTrace();
                        }
                        task.a();
                        task.e();
                    }
                }.start();
            }
            @Override
            public void onFailure(int code) {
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
