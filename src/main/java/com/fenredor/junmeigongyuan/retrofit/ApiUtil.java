/*
 * Builds and caches one Retrofit ApiService for the server address read from a system property,
 * using Gson for bodies and RxJava 2 call adapters. getApiService is synchronized and rebuilds
 * only when no service exists yet or the address has changed since the last build, so a property
 * change takes effect on the next call.
 */
package com.fenredor.junmeigongyuan.retrofit;

import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.utils.AppUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtil {

    /** the setting that points the app at its server; ApiService.BASE_URL when it is not set */
    public static final String SERVER_PROPERTY = "junmeigongyuan.server";

    private static ApiService apiService;
    private static String apiUrl;

    public static String getBaseUrl() {
        return System.getProperty(SERVER_PROPERTY, ApiService.BASE_URL);
    }

    /** where the server serves the stored pictures */
    public static String getMediaUrl() {
        return getBaseUrl() + "media/";
    }

    public static synchronized ApiService getApiService() {
        String url = getBaseUrl();
        // For example, the first call with the property unset builds against ApiService.BASE_URL.
        // Setting the property to another address makes the next call rebuild, and apiUrl records
        // that address.
        if (apiService == null || !url.equals(apiUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // the stored token goes with every request, also those without a token field
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read for each request, not at build time, so a token saved
                    // after login applies without rebuilding; an empty token leaves the header
                    // off.
                    String token = MyApplication.myShare.getString("TOKEN");
                    if (AppUtil.isNoEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                }
            }).build();
            // Retrofit requires the base URL to end with a slash, so the property value has to as
            // well; getMediaUrl also appends to it directly.
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiUrl = url;
        }
        return apiService;
    }
}
