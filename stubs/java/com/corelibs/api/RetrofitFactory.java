package com.corelibs.api;

import android.util.Log;

import com.corelibs.common.Configuration;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the com.corelibs base library: builds the two Retrofit instances (Gson converter,
 * RxJava call adapter, one OkHttp client). init's base URL serves ApiFactory.create and
 * BasePresenter.getApi; init2's serves ApiFactory.create2 and ManagerFactory.
 */
public class RetrofitFactory {

    private static OkHttpClient client;
    private static Retrofit retrofit;
    private static Retrofit retrofit2;

    public static void init(String baseUrl) {
        retrofit = build(baseUrl);
    }

    public static void init2(String baseUrl) {
        retrofit2 = build(baseUrl);
    }

    static Retrofit getRetrofit() {
        return retrofit;
    }

    static Retrofit getRetrofit2() {
        return retrofit2;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            if (Configuration.isLoggingNetworkParams()) logParams(request);
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return client;
    }

    private static void logParams(Request request) {
        StringBuilder sb = new StringBuilder(request.method()).append(' ').append(request.url());
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                sb.append(i == 0 ? " {" : ", ").append(body.name(i)).append('=').append(body.value(i));
            }
            if (body.size() > 0) sb.append('}');
        }
        Log.d("Network", sb.toString());
    }
}
