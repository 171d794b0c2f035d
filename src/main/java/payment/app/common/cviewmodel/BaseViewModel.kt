/*
 * Gives view models of screen state S a stateObserver that receives states sent through
 * publishState, plus a baseLiveData carrying name and value pairs; subclasses set themselves up in
 * onInitialized.
 */
package payment.app.common.cviewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import payment.app.common.cutils.SingleLiveEvent

abstract class BaseViewModel<S> : ViewModel() {
    val baseLiveData = SingleLiveEvent<Pair<String, Any?>>()
    val stateObserver: SingleLiveEvent<S> by lazy { SingleLiveEvent() }

    abstract fun onInitialized(bundle: Bundle?)

    protected fun publishState(state: S) {
        stateObserver.postValue(state)
    }

}
