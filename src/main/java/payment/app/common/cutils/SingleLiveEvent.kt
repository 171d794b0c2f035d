package payment.app.common.cutils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each posted value once, to one observer, so a state is neither delivered
 * again when an observer re-subscribes nor handled by each of several observers.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first observer to be notified clears the flag and gets the value; the others
        // skip it.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        // Raised before super so that the dispatch inside it sees the flag.
        pending.set(true)
        super.setValue(value)
    }
}
