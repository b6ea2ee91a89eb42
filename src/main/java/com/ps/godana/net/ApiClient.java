/*
 * Builds the ApiService lazily and rebuilds it when the resolved base URL differs from the one it
 * was built with, so a changed system property takes effect on the next getService call. The
 * interceptor reads the session id from the preferences at each request, so login and logout apply
 * without a rebuild.
 */
package com.ps.godana.net;

import com.ps.godana.App;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the ApiService for the server named by the "godana.baseUrl" system property, or else by
 * the base_url string resource; every request carries the stored session id.
 */
public class ApiClient {

    private static String baseUrl;
    private static ApiService service;

    public static synchronized ApiService getService() {
        // Resolved on every call; Retrofit requires the URL to end with a slash.
        String url = System.getProperty("godana.baseUrl", App.getAppContext().getString(R.string.base_url));
        if (service == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    String session = (String) SPutils.get(App.getAppContext(), "sessionid", "");
                    // header replaces any sessionid already set; a logged-out user sends an empty
                    // value.
                    Request request = chain.request().newBuilder().header("sessionid", session).build();
                    return chain.proceed(request);
                }
            }).build();
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded only after the build succeeds, so a rejected URL leaves the previous
            // service in place.
            baseUrl = url;
        }
        return service;
    }
}
