// Stand-in for RxLife's ObservableLife (com.rxjava.rxlife), written from this app's callers:
// subscribe(observer) observes on the main thread and is disposed when the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Bound<T>(owner.getLifecycle(), observer));
    }

    private static final class Bound<T> implements Observer<T>, LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private final Observer<? super T> downstream;
        private Disposable disposable;
        private boolean done;
        /** Disposed by the owner's end; observeOn marks itself disposed before it sends onError/onComplete. */
        private boolean cancelled;

        Bound(Lifecycle lifecycle, Observer<? super T> downstream) {
            this.lifecycle = lifecycle;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            // Lifecycle observers may only be added on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                watch();
            } else {
                new Handler(Looper.getMainLooper()).post(this::watch);
            }
            downstream.onSubscribe(d);
        }

        private void watch() {
            if (done || disposable.isDisposed()) {
                return;
            }
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                cancelled = true;
                disposable.dispose();
            } else {
                lifecycle.addObserver(this);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancelled = true;
                disposable.dispose();
                lifecycle.removeObserver(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!disposable.isDisposed()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            done = true;
            lifecycle.removeObserver(this);
            if (!cancelled) {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            lifecycle.removeObserver(this);
            if (!cancelled) {
                downstream.onComplete();
            }
        }
    }
}
