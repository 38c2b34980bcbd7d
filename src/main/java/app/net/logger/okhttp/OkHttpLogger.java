/*
 * Sends every line that OkHttp's HttpLoggingInterceptor emits to Android's info log, using the tag
 * "OKHTTP" and the prefix "retrofitBack = ".
 */
package app.net.logger.okhttp;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpLogger implements HttpLoggingInterceptor.Logger {
    public static final OkHttpLogger INSTANCE = new OkHttpLogger();

    @Override
    public final void log(String message) {
        Log.i("OKHTTP", "retrofitBack = " + message);
    }
}
