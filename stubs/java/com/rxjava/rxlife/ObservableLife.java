// Stand-in for RxLife's ObservableLife (see RxLife.java): runs the call off the main thread and
// delivers the result, or the error, on the main thread while the owner is alive.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.param.ObservableCall;

public class ObservableLife<T> {
    private final ObservableCall<T> call;
    private final LifecycleOwner owner;

    ObservableLife(ObservableCall<T> call, LifecycleOwner owner) {
        this.call = call;
        this.owner = owner;
    }

    /** onNext(value) then onComplete(), or onError(e), unless the observer was disposed. */
    public void subscribe(Observer<? super T> observer) {
        Disposable disposable = Disposable.empty();
        observer.onSubscribe(disposable);
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            try {
                T value = call.execute();
                main.post(() -> {
                    if (alive() && !disposable.isDisposed()) {
                        observer.onNext(value);
                        observer.onComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (alive() && !disposable.isDisposed()) {
                        observer.onError(e);
                    }
                });
            }
        }, "rxhttp");
        worker.setDaemon(true);
        worker.start();
    }

    private boolean alive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
