/*
 * Retries a failed call up to three more times, so a request is tried at most four times before
 * the last exception reaches the caller.
 */
package com.britevio.sdk.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    /**
     * 重试次数
     */
    private int maxRetryTimes = 3;

    public RetryInterceptor() {
    }

    /**
     * Recurses with the count lowered by one: a failure at 3 calls 2, then 1, then 0, and a
     * failure at 0 is rethrown. The log turns the count into an attempt number, with 3 giving 1
     * and 2 giving 2. Any Exception is caught, not only IOException.
     */
    private Response retry(Interceptor.Chain chain, int maxRetryTimes) throws IOException {
        Response response = null;
        try {
            Request request = chain.request();
            response = chain.proceed(request);//执行请求
        } catch (Exception e) {
            if (maxRetryTimes > 0) {
                Log.i("LOG111", "第" + (this.maxRetryTimes - maxRetryTimes + 1) + "次进入retry方法。");
                response = retry(chain, maxRetryTimes - 1);
            } else {
                throw e;
            }
        } finally {
            // Without a response, the failure is passed on to the caller.
            if (response != null) {
                return response;
            }

        }
        return response;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return retry(chain, maxRetryTimes);
    }
}
