package com.britevio.sdk.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.Functions;
import com.trello.rxlifecycle4.LifecycleTransformer;

import d.g.b.e_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.Objects;

public class LifecycleProvider {
    private final com.trello.rxlifecycle4.LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private final CompositeDisposable compositeDisposable;

    public LifecycleProvider(LifecycleOwner holder) {
        this(new AndroidLifecycle(holder));
    }

    private LifecycleProvider(com.trello.rxlifecycle4.LifecycleProvider<Lifecycle.Event> provider) {
        lifecycleProvider = provider;
        compositeDisposable = new CompositeDisposable();
    }

    public void dispose() {
        compositeDisposable.dispose();
        // Also releases the disposables still held by the container.
        if (!compositeDisposable.f) {
            OpenHashSet<Disposable> resources;
            synchronized (compositeDisposable) {
                if (compositeDisposable.f) {
                    return;
                }
                resources = compositeDisposable.e_4;
                compositeDisposable.e_4 = null;
            }
            compositeDisposable.dispose(resources);
        }
    }

    public <T> Observable<T> with(Observable<T> source) {
        Observable<T> subscribed = source.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        compositeDisposable.c(disposable);
                    }
                });
        // Completes the source once the lifecycle reaches the event matching the current one.
        Observable lifecycle = ((AndroidLifecycle) lifecycleProvider).a_4;
        Function<Lifecycle.Event, Lifecycle.Event> correspondingEvents = d.g.a.a.a.a.a_4;
        Objects.requireNonNull(lifecycle, "lifecycle == null");
        Observable shared = lifecycle.share();
        Observable untilEvent = Observable.combineLatest(shared.take(1L).map(correspondingEvents), shared.skip(1L), new e_2())
                .onErrorReturn(Functions.a)
                .filter(Functions.b);
        return subscribed.compose(new LifecycleTransformer<>(untilEvent));
    }
}
