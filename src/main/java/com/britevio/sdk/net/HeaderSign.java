/*
 * Adds a "sign" header holding an uppercase hex MD5 of the request body before the request
 * continues down the chain. JSON bodies are read, re-encoded with an explicit charset, reattached
 * as a POST body and signed over a transformed copy of their text. Other bodies are hashed as
 * written, and multipart bodies get no header.
 */
package com.britevio.sdk.net;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderSign implements Interceptor {
    private final String CUSTOM_HEADER = "sign";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String string;
        Request signedRequest;
        // contentType() is checked for null before subtype(), so only a declared subtype of
        // exactly "json" takes this branch: "application/json; charset=utf-8" qualifies and
        // "text/plain" does not.
        if (requestBody!=null&&requestBody.contentType()!=null&&requestBody.contentType().subtype().equals("json")) {
            string = bodyToString(requestBody);
            // The signature is the MD5 of the body with every "e" replaced by "NEP".
            String signInput = string.replace("e", "NEP");
            MediaType contentType = requestBody.contentType();
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                // If the content type names no charset, UTF-8 is used and added to the type, so
                // "application/json" becomes "application/json; charset=utf-8" to match the bytes
                // written.
                charset = contentType.charset(null);
                if (charset == null) {
                    charset = StandardCharsets.UTF_8;
                    contentType = MediaType.parse(contentType + "; charset=utf-8");
                }
            }

            RequestBody newRequestBody = RequestBody.create(contentType, string.getBytes(charset));

            Request.Builder builder = request.newBuilder();
            // The rebuilt body is always sent with POST, whatever method the original request
            // used.
            builder.method("POST", newRequestBody);
            string = md5(signInput);
            builder.addHeader(CUSTOM_HEADER, string);
            signedRequest = builder.build();
        }else {
            string = md5(bodyToString(requestBody));
            Request.Builder builder=request.newBuilder();
            // header() replaces rather than appends, and bodies of type "multipart" are left
            // unsigned.
            if (requestBody.contentType()==null||!requestBody.contentType().type().equals("multipart"))
            builder.header(CUSTOM_HEADER,string);
            signedRequest=builder.build();
        }
        return chain.proceed(signedRequest);
    }

    private String bodyToString(RequestBody request) throws IOException {
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        Charset UTF8 = Charset.forName("UTF-8");
        return buffer.readString(UTF8);
    }

    /**
     * md5加密
     */
    private String md5(String value) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps exactly two with any
                // leading zero: byte 0x0A gives 266, then "10a", then "0a".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

    }
}
