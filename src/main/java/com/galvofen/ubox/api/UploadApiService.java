/*
 * Multipart upload endpoints called through RetrofitClient, whose base URL ends in "upload/".
 * Paths without a leading slash resolve under that prefix. uploadImage's leading slash makes
 * Retrofit resolve it from the host root, without the "upload/" prefix.
 */
package com.galvofen.ubox.api;

import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.FileBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 文件上传接口
 */
public interface UploadApiService {

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/v1/upload/uploadFileApi")
    Call<DataResponse<FileBean>> uploadFile(@Part MultipartBody.Part image);

    /**
     * 上传图片
     */
    @Multipart
    @POST("/api/v1/uploadimg")
    Call<DataResponse<String>> uploadImage(@Part MultipartBody.Part image);

    /**
     * This sends a list of parts in one request and returns a single string.
     */
    @Multipart
    @POST("api/v1/upload/apiUploadManyFile")
    Call<DataResponse<String>> uploadManyFiles(@Part List<MultipartBody.Part> images);

    /**
     * Same as uploadManyFiles, but the response is a FileBean list.
     */
    @Multipart
    @POST("api/v1/upload/apiUploadManyFileReturnName")
    Call<DataResponse<List<FileBean>>> uploadManyFilesReturnName(@Part List<MultipartBody.Part> images);
}
