package app.invision.radbotreceiver.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit instance, on ApiConstants.BASE_URL; it is built again when that setting changes.
 * Plain-text replies (Call<String>) go through the scalars converter, registered before Gson.
 * Answers are handed to the callbacks on the main thread, as Retrofit does on a device, also where
 * it cannot tell it runs on Android (the JVM tests).
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().equals(okhttp3.HttpUrl.get(ApiConstants.BASE_URL))) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstants.BASE_URL)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
