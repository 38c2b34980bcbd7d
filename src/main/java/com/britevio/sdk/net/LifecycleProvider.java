/*
 * Ties Rx subscriptions to an Android LifecycleOwner through RxLifecycle, and
 * AndroidObservable.with creates one and routes its source through with(). Each subscription made
 * through with() is recorded in a shared CompositeDisposable. It ends when the owner's lifecycle
 * reaches the event that pairs with the one current at subscribe time, and dispose() cancels all
 * recorded subscriptions at once.
 */
package com.britevio.sdk.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class LifecycleProvider {
    private final com.trello.rxlifecycle4.LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private final CompositeDisposable compositeDisposable;

    public LifecycleProvider(LifecycleOwner holder) {
        this(AndroidLifecycle.createLifecycleProvider(holder));
    }

    private LifecycleProvider(com.trello.rxlifecycle4.LifecycleProvider<Lifecycle.Event> provider) {
        lifecycleProvider = provider;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Once disposed, the container disposes anything added later, so a subscription made through
     * with() after this call is cancelled as soon as it starts.
     */
    public void dispose() {
        compositeDisposable.dispose();
        // Also releases the disposables still held by the container.
        compositeDisposable.clear();
    }

    public <T> Observable<T> with(Observable<T> source) {
        Observable<T> subscribed = source.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }
                });
        // Completes the source once the lifecycle reaches the event matching the current one.
        return subscribed.compose(lifecycleProvider.bindToLifecycle());
    }
}
