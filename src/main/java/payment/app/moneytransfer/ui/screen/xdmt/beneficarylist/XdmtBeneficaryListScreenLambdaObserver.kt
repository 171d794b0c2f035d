/*
 * Adapts a one-argument function into a LiveData Observer of any value, forwarding each change to
 * it; equals and hashCode go by the wrapped function, so wrappers of one function match.
 */
package payment.app.moneytransfer.ui.screen.xdmt.beneficarylist

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class XdmtBeneficaryListScreenLambdaObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
