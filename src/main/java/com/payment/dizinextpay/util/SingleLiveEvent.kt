package com.payment.dizinextpay.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each new value to its observer once, so an event such as the loader flag
 * is not replayed when an observer attaches again after a configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer gets its own wrapper but they share one flag, so only the first wrapper
        // to run receives a value.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before dispatch so the wrappers see it during super.setValue.
        pending.set(true)
        super.setValue(t)
    }
}
