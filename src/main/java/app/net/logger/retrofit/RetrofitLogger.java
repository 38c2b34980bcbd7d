/*
 * Forwards each HttpLoggingInterceptor message to Android's info log with the same tag and prefix
 * as OkHttpLogger, so output from both loggers shows up under one log filter.
 */
package app.net.logger.retrofit;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitLogger implements HttpLoggingInterceptor.Logger {
    public static final RetrofitLogger INSTANCE = new RetrofitLogger();

    @Override
    public final void log(String message) {
        Log.i("OKHTTP", "retrofitBack = " + message);
    }
}
