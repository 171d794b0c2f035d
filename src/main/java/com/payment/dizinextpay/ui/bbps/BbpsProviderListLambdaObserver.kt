package com.payment.dizinextpay.ui.bbps

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing equal by the wrapped function.
internal class BbpsProviderListLambdaObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Two adapters compare equal when they wrap the same function, so removeObserver can
            // find an observer registered through a different adapter instance.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        // Observers that do not also implement FunctionAdapter are never equal to this one.
        return false
    }

    /**
     * The hash follows the wrapped function, the same as equals, so hashed lookups of observers
     * agree with equality.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
