/*
 * Wraps the next response converter in Retrofit's list, here Gson's, so that a body whose declared
 * length is 0 converts to null.
 */
package com.britevio.sdk.net;

import android.util.Log;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Returns null for empty response bodies instead of passing them to the next converter.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                Log.d("log111", "NullOnEmptyConverterFactory");
                // Only an explicit length of 0 counts as empty, and an unknown length, reported as
                // -1, still goes to the delegate.
                if (value.contentLength() == 0) return null;
                return delegate.convert(value);
            }
        };
    }
}
