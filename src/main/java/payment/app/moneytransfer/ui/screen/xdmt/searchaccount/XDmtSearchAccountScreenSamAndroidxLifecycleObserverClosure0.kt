package payment.app.moneytransfer.ui.screen.xdmt.searchaccount

import androidx.lifecycle.Observer
import payment.app.moneytransfer.state.XDmtState

internal class XDmtSearchAccountScreenSamAndroidxLifecycleObserverClosure0(
    private val function: (XDmtState) -> Unit
) : Observer<XDmtState> {

    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function so two observers around the same lambda count as
        // one.
        return (other is XDmtSearchAccountScreenSamAndroidxLifecycleObserverClosure0) && function == other.function
    }

    override fun hashCode(): Int {
        // Kept consistent with equals by hashing the same function.
        return function.hashCode()
    }

    override fun onChanged(t: XDmtState) {
        function(t)
    }
}
