// Stand-in for RxLife, which no public registry serves.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import java.util.function.Function;

import rxhttp.wrapper.param.ObservableCall;

public final class RxLife {

    /** Answers arrive on the main thread, and none after the owner is destroyed. */
    public static <T> Function<ObservableCall<T>, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return call -> new ObservableLife<>(call, owner);
    }
}
