// Stand-in for RxLife's RxLife class (com.rxjava.rxlife), written from this app's callers.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {
    /** Same as h_2.c: results on the main thread, disposed when owner is destroyed. */
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return h_2.c(owner);
    }
}
