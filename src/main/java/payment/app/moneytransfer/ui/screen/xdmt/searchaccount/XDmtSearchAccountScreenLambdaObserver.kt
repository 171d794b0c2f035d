/*
 * Passes each XDmtState change to a function; it equals only another instance of this class that
 * wraps an equal function, and hashes by that function.
 */
package payment.app.moneytransfer.ui.screen.xdmt.searchaccount

import androidx.lifecycle.Observer
import payment.app.moneytransfer.state.XDmtState

internal class XDmtSearchAccountScreenLambdaObserver(
    private val function: (XDmtState) -> Unit
) : Observer<XDmtState> {

    override fun equals(other: Any?): Boolean {
        return (other is XDmtSearchAccountScreenLambdaObserver) && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: XDmtState) {
        function(t)
    }
}
