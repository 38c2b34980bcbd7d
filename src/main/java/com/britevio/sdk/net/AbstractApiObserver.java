package com.britevio.sdk.net;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * This is an observer of data.
 * Use likes a callback that implements
 * two the method: {@link #succeed(Object)} and {@link #error(int, String)}
 */
public abstract class AbstractApiObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        succeed(t);
    }

    @Override
    public void onError(Throwable e) {
        int code=0;
        String msg;
        if (e instanceof HttpException) {
            code=((HttpException) e).code();
            if (code==401){
                error(code,"");
                EventBus.getDefault().post(".ui.LoginActivity");
            }else {
                msg = e.getLocalizedMessage();
                error(0, msg);
            }
        } else {
            // Determined type of the throwable(exception)
            // operate properly.
            msg = e.getLocalizedMessage();
            Log.i("LOG111","AbstractApiObserver: "+msg);
            if (msg != null && msg.contains("unexpected end of stream on http://api.vendor.example/...")){
                msg="data upload error. try again";
            }else if (msg != null && msg.contains("Unable to resolve host ")){
                msg="the current network is not available";
            }else
                msg = e.getLocalizedMessage();
            error(0,msg);
        }
    }

    @Override
    public void onComplete() {
    }


    /**
     * Operate the data. The data here will not be null,
     * but it may be zero size or false etc.
     *
     * @param data operational data.
     */
    public abstract void succeed(T data);


    /**
     * Called when the request fails.
     *
     * @param code 401 when the user has to log in again, otherwise 0.
     * @param message error message.
     */
    public abstract void error(int code, String message);
}
