/*
 * Adapts a Kotlin function to an androidx Observer: onChanged forwards each value to the function.
 * Equality and hash code come from the wrapped function, so two adapters built around the same
 * function instance compare equal.
 */
package com.payment.dizinextpay.ui.affliate

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AffiliateProductDetailsLambdaObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Equal only to objects that are both an Observer and a FunctionAdapter and wrap an equal
     * function, which keeps this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        val left = this
        val right = other
        return right is Observer<*> && right is FunctionAdapter && left.functionDelegate == right.functionDelegate
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
