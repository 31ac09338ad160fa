package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Each value set is delivered at most once, to the first observer that receives it.
class OneShotLiveData<T> : MutableLiveData<T>() {
    /**
     * Set before dispatch so a value reaches observers only once.
     */
    val pending = AtomicBoolean()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, {
            // compareAndSet lets exactly one wrapped observer consume each pending value; later
            // observers skip it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(t: T?) {
        // Raised before super.setValue so observers notified during dispatch see it.
        pending.set(true)
        super.setValue(t)
    }

}
