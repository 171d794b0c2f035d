package com.birjuvachhani.locus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Stand-in for the location library's LiveData helper (not served by any registry here): hands
 * the next value to block once, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(block: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            block(value)
        }
    })
}
