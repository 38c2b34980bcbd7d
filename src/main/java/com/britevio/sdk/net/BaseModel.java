package com.britevio.sdk.net;

/**
 * Reply envelope of every cloud call: code 200 is success (207 and 204 carry a refusal or "no data"),
 * msg the server's text, data the payload.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
