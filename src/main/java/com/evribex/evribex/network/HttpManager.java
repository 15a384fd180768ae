/*
 * Builds one shared Retrofit setup for the app's API and hands out service proxies from it. A
 * single OkHttp client with 20-second timeouts logs every call through DebugLog and adds client
 * version and platform headers to every request. mApiService is bound to the v1 base URL once,
 * while each static create method rebuilds Retrofit from the shared builder with its own version
 * path.
 */
package com.evribex.evribex.network;

import com.blankj.utilcode.util.AppUtils;
import com.evribex.evribex.network.api.ApiService;
import com.evribex.evribex.utils.DebugLog;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    /**
     * In seconds, and used for the connect, write and read timeouts alike.
     */
    private static final long DEFAULT_TIMEOUT = 20;
    public final ApiService mApiService;
    private final Retrofit.Builder mBuilder;

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpManager() {
        // BODY logs headers and the full request and response bodies.
        HttpLoggingInterceptor.Level debugLevel = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                DebugLog.i("HttpManager", message);
            }
        });
        loggingInterceptor.setLevel(debugLevel);
        // mHeaderInterceptor is a field initializer, which Java runs before this constructor body,
        // so it is set here; logging comes first, so logged requests lack the headers added after
        // it.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(mHeaderInterceptor).build();

        mBuilder = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));

        Retrofit retrofit = mBuilder.baseUrl("http://www.app-server.example/api/v1/").build();
        mApiService = retrofit.create(ApiService.class);

    }

    public static <T> T create(Class<T> apiService) {
        // baseUrl rewrites the shared builder before each build, so these methods differ only in
        // the version path, and mApiService keeps its own earlier v1 Retrofit.
        return getInstance().mBuilder.baseUrl("http://www.app-server.example/api/v1/").build().create(apiService);
    }

    public static <T> T createV2(Class<T> apiService) {
        return getInstance().mBuilder.baseUrl("http://www.app-server.example/api/v2/").build().create(apiService);
    }

    public static <T> T createV3(Class<T> apiService) {
        return getInstance().mBuilder.baseUrl("http://www.app-server.example/api/v3/").build().create(apiService);
    }

    public static <T> T createV4(Class<T> apiService) {
        return getInstance().mBuilder.baseUrl("http://www.app-server.example/api/v4/").build().create(apiService);
    }

    public static <T> T createV5(Class<T> apiService) {
        return getInstance().mBuilder.baseUrl("http://www.app-server.example/api/v5/").build().create(apiService);
    }

    public ApiService getApiService() {
        return mApiService;
    }

    /**
     * header() replaces any existing value of the same name instead of adding a second one.
     */
    Interceptor mHeaderInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request authorised = originalRequest.newBuilder()
                    .header("Client-Version", AppUtils.getAppVersionName())
                    .header("Client-Platform", "Android")
                    .build();
            return chain.proceed(authorised);
        }
    };

    /**
     * The JVM initializes this class on first access, so getInstance creates one HttpManager
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }
}
