/*
 * Adds Activity and Fragment extensions that show a toast and open or close a CustomProgressBar.
 * The show helpers dismiss the bar's current dialog first, because CustomProgressBar.show
 * overwrites its dialog field and an older dialog still on screen could then no longer be reached.
 */
package payment.app.common.cutils

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Only String and Int messages reach Toaster; any other type, including null, is ignored.
 */
fun Activity.toastMessage(message: Any?) {
    when (message) {
        is String -> {
            Toaster.show(this, message)
        }
        is Int -> {
            Toaster.show(this, message)
        }
    }
}

fun Activity.dismissProgressBar(progressBar: CustomProgressBar?) {
    progressBar?.let {
        if (it.dialog != null) {
            if (it.dialog!!.isShowing) {
                it.dialog!!.dismiss()
            }
        }
    }
}

inline fun Activity.showProgressBar(progressBar: CustomProgressBar) {
    dismissProgressBar(progressBar)
    progressBar.show(this)
}

inline fun Activity.showProgressBar(progressBar: CustomProgressBar?, message: String?) {
    dismissProgressBar(progressBar)
    progressBar?.show(this, message)
}

/**
 * context!! throws if the fragment is not attached, so these Fragment helpers must run while it
 * has a context.
 */
fun Fragment.toastMessage(message: Any?) {
    when (message) {
        is String -> {
            Toaster.show(context!!, message)
        }
        is Int -> {
            Toaster.show(context!!, message)
        }
    }
}

fun Fragment.dismissProgressBar(progressBar: CustomProgressBar?) {
    progressBar?.let {
        if (it.dialog != null) {
            if (it.dialog!!.isShowing) {
                it.dialog!!.dismiss()
            }
        }
    }
}

inline fun Fragment.showProgressBar(progressBar: CustomProgressBar) {
    dismissProgressBar(progressBar)
    progressBar.show(context!!)
}

inline fun Fragment.showProgressBar(progressBar: CustomProgressBar?, message: String?) {
    dismissProgressBar(progressBar)
    progressBar?.show(context!!, message)
}
