/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it. Equality
 * and the hash come from the wrapped function, so two wrappers around the same function count as
 * the same observer.
 */
package com.payment.dizinextpay.ui.fragment

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/** Adapter for a [Function1] to a [Observer]. */
internal class HomeFragLambdaObserver<T>(private val function: Function1<Any?, Any?>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
