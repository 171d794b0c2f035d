/*
 * Wraps a function that takes the bank list as a LiveData Observer and passes each change to it;
 * equals and hashCode go by the wrapped function, so two wrappers of the same function compare
 * equal.
 */
package payment.app.moneytransfer.ui.screen.xdmt.banklist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse

internal class BankListScreenLambdaObserver(private val function: (List<BankListResponse>) -> Unit) :
    Observer<List<BankListResponse>>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: List<BankListResponse>) = function(value)
}
