/*
 * Lets a plain function observe LiveData of any type. Each change is passed straight to the
 * function, and equals and hashCode follow the function, so wrappers around one function are
 * interchangeable.
 */
package com.payment.dizinextpay.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ServiceFragLambdaObserver(private val function: (Any?) -> Any?) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
