/*
 * Wraps a lambda as a LiveData Observer that passes each value straight to it. Equality and hash
 * go by the wrapped function, so two wrappers of one lambda compare equal.
 */
package com.payment.dizinextpay.ui.payout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ActivityBenListLambdaObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function


}
