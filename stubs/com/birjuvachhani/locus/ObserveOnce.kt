package com.birjuvachhani.locus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Stand-in for the location library's LiveData helper (not served by any registry here): hands
 * the next value to block once, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(block: (T) -> Unit) {
    // A value the LiveData already holds is handed over at once by observeForever; it is not the next one.
    var held = isInitialized
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (held) {
                held = false
                return
            }
            removeObserver(this)
            block(value)
        }
    })
}
