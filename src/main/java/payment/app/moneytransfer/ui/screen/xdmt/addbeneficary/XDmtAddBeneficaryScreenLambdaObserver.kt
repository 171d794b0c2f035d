/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to the
 * function.
 */
package payment.app.moneytransfer.ui.screen.xdmt.addbeneficary

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; equality follows the wrapped function.
internal class XDmtAddBeneficaryScreenLambdaObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Two adapters around the same function compare equal, so removeObserver finds an observer
     * even when it is given another adapter instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
