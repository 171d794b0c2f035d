/*
 * Top-level helpers shared across screens: text conversion, exception wrapping, API-level-aware
 * permission and parcelable lookups, list scrolling, clipboard copy and a zoom animation. The two
 * exception wrappers differ only in how a caught Exception is handled, and both return the block's
 * value typed as Any. None of the helpers keeps state between calls.
 */
package com.payment.dizinextpay.util.extension

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.Base64
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseFragment
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * On success this returns the block's value. On an Exception it returns the Unit from
 * manageException, so callers must cast the result to use it.
 */
fun <T : Any> tryCatchBlock(block: () -> T): Any =
    try {
        block()
    } catch (e: Exception) {
        manageException(e)
    }

/**
 * A caught Exception yields Unit after its stack trace is printed; Errors and other non-Exception
 * throwables propagate.
 */
inline fun <T : Any> (() -> T).tryCatchFunction(): Any =
    try {
        invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }

fun printException(e: Exception) {
    manageException(e)
}

fun printException(e: Exception, str: String) {
    manageException(e, str)
}

// Exceptions are currently swallowed without any reporting.
private fun manageException(e: Exception, str: String = "Error") {
}

/**
 * Reads the receiver as Base64 with DEFAULT flags and decodes the bytes as UTF-8; malformed input
 * makes Base64.decode throw IllegalArgumentException.
 */
fun String.decode(): String {
    val data = Base64.decode(this, Base64.DEFAULT)
    return String(data, charset("UTF-8"))
}

/**
 * "hELLO" becomes "Hello"; blank input, including the empty string, is returned unchanged, so
 * substring(0, 1) never runs on it.
 */
fun String.capFirstLetter(): String {
    return if (isBlank()) {
        this
    } else {
        this.substring(0, 1).uppercase() + this.substring(1).lowercase()
    }
}

/**
 * Spaces are inserted before the last capital of an uppercase run followed by lowercase, before a
 * capital after a non-capital, and between a letter and a non-letter, so "parseJSONData2" becomes
 * "parse JSON Data 2".
 */
fun String.splitCamelCase(): String {
    return this.replace(
        String.format(
            "%s|%s|%s",
            "(?<=[A-Z])(?=[A-Z][a-z])",
            "(?<=[^A-Z])(?=[A-Z])",
            "(?<=[A-Za-z])(?=[^A-Za-z])",
        ).toRegex(),
        " ",
    )
}

fun String?.makeNA(): String? {
    return if (isBlank()) {
        "NA"
    } else {
        this
    }
}

/**
 * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices always get false
 * here.
 */
fun Activity.shouldAskForPostNotification(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationAllowed()
}

fun Activity.isNotificationAllowed(): Boolean {
    val status = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
    return status == PackageManager.PERMISSION_GRANTED
}

/**
 * Decodes percent-escapes and '+' as space, so "a%20b+c" gives "a b c"; only
 * UnsupportedEncodingException falls back to the original text.
 */
fun String.decodeUrl(): String {
    var result = this
    try {
        result = URLDecoder.decode(this, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return result
}

/**
 * Text after the last dot of the name, or empty without a dot; "a.tar.gz" gives "gz".
 */
val File.extension: String get() = name.substringAfterLast(".", "")

fun getExtensionJava(file: File) = file.extension

fun Fragment.checkIfFragmentAttached(operation: Context.() -> Unit) {
    // Requiring both isAdded and a non-null context means requireContext cannot throw; otherwise
    // the operation is silently skipped.
    if (isAdded && context != null) {
        operation(requireContext())
    }
}

fun RecyclerView.Adapter<*>.refreshRV(position: Int, size: Int) {
    notifyDataSetChanged()
    notifyItemRemoved(position)
}

/**
 * The callback runs from onAnimationEnd, so code after this call executes before it.
 */
fun zoomAnimation(view: ImageView, ctx: Context, animCallBack: () -> Unit) {
    val zoomAnim = AnimationUtils.loadAnimation(ctx, R.anim.anim_zoom)
    view.startAnimation(zoomAnim)
    zoomAnim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            animCallBack.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

    })
}

/**
 * With 10 items and positions 3 to 6 visible, forward targets 7 and backward targets 2; at either
 * end of the list nothing happens. The cast throws unless the layout manager is a
 * LinearLayoutManager.
 */
fun RecyclerView.scroll(
    forward: Boolean,
) {
    val linearLayoutManager = layoutManager as LinearLayoutManager
    val totalItems = linearLayoutManager.itemCount
    val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

    val scrollIndex: Int
    if (forward && lastVisibleItem < totalItems - 1) {
        scrollIndex = lastVisibleItem + 1
    } else if (!forward && firstVisibleItem > 0) {
        scrollIndex = firstVisibleItem - 1
    } else {
        return
    }
    val smoothScroller = object : LinearSmoothScroller(context) {

        // Forward aligns the target with the start edge, backward with the end edge.
        override fun getHorizontalSnapPreference(): Int {
            return if (forward) SNAP_TO_START
            else SNAP_TO_END
        }
    }
    smoothScroller.targetPosition = scrollIndex
    linearLayoutManager.startSmoothScroll(smoothScroller)
}

fun BaseFragment.copyText(
    label: String,
    message: String = "Order ID copied",
) {
    // Must run while the fragment is attached, or requireActivity throws.
    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, label)
    clipboard.setPrimaryClip(clip)
    showToast(message, Toast.LENGTH_LONG)
}

fun subscribeTopic(topic: String) {
}

/**
 * A null endPath is interpolated as the text "null".
 */
fun getImageUrl(endPath: String?): String? {
    return "https://login.merchant-portal.example/public/$endPath"
}

fun getDemoUrl(cat: String): String {
    // Matching is exact and case-sensitive; any other category gets the default image.
    return when (cat) {
        "Beef" -> {
            "https://assets.tendercuts.in/category/C/h/444c122b-a639-48ff-8078-5b9b5af74596.jpg"
        }

        "Chickens" -> {
            "https://assets.tendercuts.in/category/M/u/96059dfe-3207-4fda-9b96-b99f07eea4dc.jpg"
        }

        else -> {
            "https://assets.tendercuts.in/category/D/r/4155199f-92a2-4eff-b84f-e47712fd2a87.jpg"
        }

    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
    // API 33+ uses the typed overload with T's class; older versions use the deprecated untyped
    // call, with T inferred from the return type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable(
            key,
        )
    }
}

inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Same version split as the Bundle variant, applied to intent extras.
        this.getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(
            key,
        )
    }
}

fun EditText.setMaxLength(maxLength: Int) {
    // Replaces any existing filters, so only the length limit applies afterwards.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}
