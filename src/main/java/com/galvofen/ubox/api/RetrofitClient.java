/*
 * Builds the Retrofit client for the upload service. Its OkHttp client passes each request through
 * HeaderInterceptor, which rewrites the body to add a timestamp and a signature and then adds the
 * accessToken and Language headers. A logging interceptor runs after it. The single instance is
 * created lazily by SingletonHolder and reached through the static getters. jsonToMap and
 * bodyToString let the interceptor turn an outgoing JSON body into a map and back.
 */
package com.galvofen.ubox.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.LoadingDialog;
import com.galvofen.ubox.ui.SignUtils;
import com.galvofen.ubox.utils.AppLanguageUtils;
import com.galvofen.ubox.utils.UserSession;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import log.AppLogger;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端
 */
public class RetrofitClient {
    /**
     * The upload API, under the "upload/" path of the server named by R.string.api_base_url.
     */
    private final UploadApiService uploadService;
    /**
     * ApiClient creates its service from this too, so both share the interceptors and Gson.
     */
    final Retrofit retrofit;

    /**
     * This shows the loading dialog before returning the service. BaseCallback.onComplete hides it
     * when the call's callback runs.
     */
    public static UploadApiService getServiceWithLoading(){
        LoadingDialog.get().showLoading();
        return SingletonHolder.instance.uploadService;

    }

    public static UploadApiService getService(){
        return SingletonHolder.instance.uploadService;
    }

    /**
     * Holder-class idiom: the instance is built the first time a getter runs. App must be ready by
     * then, because the base URL comes from a string resource.
     */
    private static class SingletonHolder {
        private static final RetrofitClient instance =
                new RetrofitClient(App.getInstance().getString(R.string.api_base_url) + "upload/");
    }

    RetrofitClient(String baseUrl) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // 设置日志级别
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // HeaderInterceptor is added before the logger, so logged requests show the signed body
        // and the added headers.
        OkHttpClient okHttpClient = builder.readTimeout(7676, TimeUnit.MILLISECONDS)
                .connectTimeout(7676, TimeUnit.MILLISECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(logInterceptor)
                .build();
        // Because of serializeNulls, null fields are sent as JSON null and are then included in
        // the map that gets signed.
        Gson gson
                = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").serializeNulls().create();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .build();
        uploadService = retrofit.create(UploadApiService.class);
    }


    /**
     * Copies only the top-level keys; nested values stay JSONObject or JSONArray. For example,
     * {"a":1} gives {a=1}. If the input is not a JSON object, null is returned.
     */
    public static Map<String, Object> jsonToMap(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null body gives "". An IOException gives the fixed text "did not work".
     */
    private static String bodyToString(RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }

    private SSLSocketFactory createTrustAllSocketFactory() {
        // Create a trust manager that does not validate certificate chains
        final TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        AppLogger.e("trustAllHosts", "checkClientTrusted");
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        AppLogger.e("trustAllHosts", "checkServerTrusted");
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[]{};
                    }
                }
        };

        try {
            // Install the all-trusting trust manager
            final SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            return sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拦截header传递给服务器
     */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request req = chain.request();
            // The token is an empty string when no user is logged in.
            String accessToken = getAccessToken();
            Request.Builder request = req.newBuilder();
            // Any request without a typed body, such as getUserInfo(), is replaced by a POST whose
            // JSON body holds only the timestamp and sign.
            if (req.body() == null || req.body().contentType() == null) {
                addSignedJsonBody(request);
            } else {
                //处理post带有body的请求参数的身份验证
                signPostJsonBody(req, request);
            }
            // The accessToken header is always added and stays on the builder. The request is
            // built on the next line.
            request.addHeader("accessToken", !accessToken.equals("") ? accessToken : "").build();
            // The Language header is "CN" for a Chinese app locale and "EN" otherwise.
            Request newRequest = request.addHeader("Language", AppLanguageUtils.isChinese(App.getInstance()) ? "CN" : "EN")  // 语言
                    .build();
            return chain.proceed(newRequest);
        }

        private void addSignedJsonBody(Request.Builder request) {
            Map<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("timestamp", "" + System.currentTimeMillis());
            // The sign is computed over the map that holds only the timestamp.
            bodyMap.put("sign", SignUtils.getSign(bodyMap));
            JSONObject jsonObject = new JSONObject(bodyMap);
            String str = jsonObject.toString();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            request.post(RequestBody.create(mediaType, str));
        }

        /**
         * Only POST requests with a JSON subtype are rebuilt. Other bodies, such as multipart
         * uploads, keep their original body.
         */
        public void signPostJsonBody(Request req, Request.Builder request) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            if (req.method().equals("POST") && req.body().contentType().subtype().equals("json")) {
                String bodyStr = bodyToString(req.body());
                Map<String, Object> bodyMap = jsonToMap(bodyStr);
                bodyMap.put("timestamp", "" + System.currentTimeMillis());
                // The order matters: the timestamp is added first so that it is covered by the
                // sign, while the sign itself is not part of the map it signs.
                bodyMap.put("sign", SignUtils.getSign(bodyMap));
                JSONObject jsonObject = new JSONObject(bodyMap);
                String str = jsonObject.toString();
                request.post(RequestBody.create(mediaType, str));

            } else if (req.body().contentType().subtype().equals("form-data")) {

            }
        }

        private String getAccessToken() {
            if (UserSession.getInstance().getUserInfo() != null) {
                return UserSession.getInstance().getUserInfo().token;
            }
            return "";
        }
    }
}
