// Stand-in for RxLife (short names as the app calls them), which no public registry serves.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import java.util.function.Function;

import k.f.i.ObservableCall;

public final class h_2 {

    /** toMain: answers arrive on the main thread, and none after the owner is destroyed. */
    public static <T> Function<ObservableCall<T>, f_2<T>> c(LifecycleOwner owner) {
        return call -> new f_2<>(call, owner);
    }
}
