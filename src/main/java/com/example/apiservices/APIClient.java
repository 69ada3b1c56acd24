package com.example.apiservices;

import android.os.Handler;
import android.os.Looper;

import com.example.ssdwallpaper.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's server. The server address is BuildConfig.SERVER_URL unless the
 * "server.url" system property names another one. Callbacks run on the main thread.
 */
public class APIClient {

    /**
     * Cached across calls and rebuilt only when the server address differs from the one it was
     * built with.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        String serverUrl = System.getProperty("server.url", BuildConfig.SERVER_URL);
        // Retrofit needs the base address to end in "/", or build throws.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(serverUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
