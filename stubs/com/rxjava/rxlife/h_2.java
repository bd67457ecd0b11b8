// Stand-in for RxLife's lifecycle converter (RxLife.asOnMain, here com.rxjava.rxlife.h_2), written
// from this app's callers.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class h_2 {
    /** Results on the main thread, disposed when owner is destroyed. */
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
