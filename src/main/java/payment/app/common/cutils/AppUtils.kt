/*
 * Shared helpers: checks of API result codes and status words, parsing of error bodies, composable
 * shortcuts for the context and remembered state, sharing a bitmap, short toasts, and view
 * visibility and colour lookups.
 */
package payment.app.common.cutils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import java.io.File
import okhttp3.ResponseBody
import payment.app.common.cmodel.ErrorResponse

/**
 * Only 200 counts as success; 201 or 204 return false.
 */
fun checkApiCode(code: Int): Boolean = code == 200

/**
 * Case-insensitive match on three words: "success" or "Txn" pass, "PENDING" fails.
 */
fun String.checkStatus(): Boolean =
    equals("TXN", true) || equals("TRUE", true) || equals("SUCCESS", true)

/**
 * A null body, a read error or malformed JSON all give null; the body's stream is closed
 * afterwards.
 */
fun ResponseBody?.convertErrorBody(): ErrorResponse? = try {
    this?.charStream()?.use { Gson().fromJson(it, ErrorResponse::class.java) }
} catch (e: Exception) {
    null
}

fun doNothing() {}

fun equalIgnore(first: String, second: String): Boolean = first.equals(second, ignoreCase = true)

@Composable
fun getContext(): Context = LocalContext.current

/**
 * The state is created on first composition only; later calls with another value return the
 * existing state unchanged.
 */
@Composable
fun <T> rememberMutableStateOf(value: T): MutableState<T> = remember { mutableStateOf(value) }

/** Shares the bitmap as a PNG through the app's file provider (`<package>.provider`). */
fun shareBitmapImage(context: Context, mainBitmap: Bitmap) {
    // A fixed name in the cache directory, so each share overwrites the previous receipt image.
    val file = File(context.cacheDir, "receipt.png")
    // PNG is lossless, so the quality argument of 100 has no effect.
    file.outputStream().use { mainBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.provider", file))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // NEW_TASK lets the chooser start from a context that is not an activity.
    context.startActivity(Intent.createChooser(intent, "Share Receipt").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

object Toaster {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Resources.color(@ColorRes id: Int): Int = ResourcesCompat.getColor(this, id, null)
