// Stand-in for RxLife's ObservableLife (see h_2.java): runs the call off the main thread and
// delivers the result, or the error, on the main thread while the owner is alive.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import k.f.i.ObservableCall;

public class f_2<T> {
    private final ObservableCall<T> call;
    private final LifecycleOwner owner;

    f_2(ObservableCall<T> call, LifecycleOwner owner) {
        this.call = call;
        this.owner = owner;
    }

    /** subscribe: d(value) then onComplete(), or onError(e). */
    public void a(h.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            try {
                T value = call.execute();
                main.post(() -> {
                    if (alive()) {
                        observer.d(value);
                        observer.onComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (alive()) {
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
