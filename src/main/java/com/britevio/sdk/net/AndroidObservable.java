package com.britevio.sdk.net;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

/**
 * Observer of Android. This is a wrapper of {@link Observable}.
 * Implement source on "mainThread", so use this class will not to
 * consider thread conversion of life cycle.
 *
 * @param <T> data.
 */
public class AndroidObservable<T> extends Observable<T> {
    private final Observable<T> source;
    private LifecycleProvider mLifecycleProvider;

    public AndroidObservable(Observable<T> source) {
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainThread, "scheduler == null");
        this.source = source.subscribeOn(Schedulers.io())
                .observeOn(mainThread);

    }

    public static <T> AndroidObservable<T> create(Observable<T> source) {
        return new AndroidObservable<>(source);
    }

    /**
     * The source, observed on the ui thread.
     *
     * @return source.
     */
    public ObservableSource<T> source() {
        return source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        if (mLifecycleProvider != null) {
            mLifecycleProvider.with(source).subscribe(observer);
        } else {
            source.subscribe(observer);
        }
    }

    /**
     * Binds the source to the life cycle
     * of a {@link LifecycleOwner}.
     *
     * @param holder life
     * @return AndroidObservable
     */
    public AndroidObservable<T> with(LifecycleOwner holder) {
        mLifecycleProvider = new LifecycleProvider(holder);
        return this;
    }

    /**
     * Use a provider who have some special performance.
     *
     * @param provider the new provider.
     * @return AndroidObservable
     */
    public AndroidObservable<T> with(LifecycleProvider provider) {
        mLifecycleProvider = provider;
        return this;
    }
}
