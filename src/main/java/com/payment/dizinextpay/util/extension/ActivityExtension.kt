package com.payment.dizinextpay.util.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.payment.dizinextpay.model.BaseModel
import org.json.JSONObject

/**
 * The one Gson instance the view models parse replies with.
 */
val GSon: Gson = Gson()

/**
 * Starts cls; a String extra travels as "DATA", a Bundle as the intent's extras.
 */
fun Activity.openActivity(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

fun Activity.openActivity(cls: Class<*>, data: String?) {
    // A null data still adds a "DATA" extra holding null.
    startActivity(Intent(this, cls).putExtra("DATA", data))
}

fun Activity.openActivity(cls: Class<*>, bundle: Bundle?) {
    // A null bundle starts the activity with no extras.
    startActivity(Intent(this, cls).apply { bundle?.let { putExtras(it) } })
}

fun Fragment.openActivity(cls: Class<*>) {
    requireActivity().openActivity(cls)
}

fun Fragment.openActivity(cls: Class<*>, data: String?) {
    requireActivity().openActivity(cls, data)
}

fun Fragment.openActivity(cls: Class<*>, bundle: Bundle?) {
    requireActivity().openActivity(cls, bundle)
}

/**
 * A form field to validate: the field, its label for the message and its kind ("mobile",
 * "aadhaar", "pancard"; anything else only has to be filled).
 */
class VM(val et: EditText, val label: String, val type: String = "") {
    companion object {
        /**
         * Ten digits starting with 6 to 9. matches needs the whole string, so a "+91" prefix or
         * spaces fail.
         */
        fun isValidMobileNumber(mobile: String): Boolean = Regex("[6-9][0-9]{9}").matches(mobile)

        /**
         * Checks the fields in order and stops at the first bad one, telling the user which.
         */
        fun isValidUtil(list: List<VM>, context: Context): Boolean {
            for (vm in list) {
                val value = vm.et.getString()
                val message = when {
                    // Emptiness is checked before the kind, so an empty field always gets the
                    // "Please enter" message.
                    value.isEmpty() -> "Please enter ${vm.label}"
                    vm.type == "mobile" && !isValidMobileNumber(value) -> "Please enter valid ${vm.label}"
                    vm.type == "aadhaar" && !Regex("[0-9]{12}").matches(value) -> "Please enter valid ${vm.label}"
                    // Five letters, four digits, then one letter, in any case, for example
                    // "ABCDE1234F".
                    vm.type == "pancard" && !Regex("[A-Za-z]{5}[0-9]{4}[A-Za-z]").matches(value) -> "Please enter valid ${vm.label}"
                    else -> null
                }
                if (message != null) {
                    // Only the first failing field gets focus and a toast. Later fields are not
                    // checked.
                    vm.et.requestFocus()
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            // An empty list counts as valid.
            return true
        }
    }
}

/**
 * The key's value as text, "" when it is absent.
 */
fun getStringVal(obj: JSONObject, key: String): String = obj.optString(key)

@JvmName("getStringValOf")
fun JSONObject.getStringVal(key: String): String = getStringVal(this, key)

/**
 * The key's value as text, "NA" when it is absent or blank.
 */
fun getStringValNA(obj: JSONObject, key: String): String = obj.optString(key).let { if (isBlank(it)) "NA" else it }

/**
 * The distinct JVM name keeps this apart from the top-level getStringValNA, which has the same JVM
 * signature.
 */
@JvmName("getStringValNAOf")
fun JSONObject.getStringValNA(key: String): String = getStringValNA(this, key)

/**
 * True for null and for blank text.
 */
fun String?.isBlank(): Boolean = isNullOrBlank()

/**
 * The receipt rows as a JSON array of {status, message} objects, read back into BaseModel.
 */
fun List<BaseModel>.toArrayString(): String = GSon.toJson(this)

fun composeEmail(context: Context, addresses: Array<String>, subject: String, body: String) {
    // SENDTO with "mailto:" limits the handlers to email apps. The addresses must be an array for
    // EXTRA_EMAIL.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, addresses)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show()
    }
}

fun dialContactPhone(context: Context, phone: String) {
    // ACTION_DIAL only fills the number into the dialer and needs no call permission.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
}

fun Activity.hideSoftKeyboard() {
    // Does nothing when no view has focus.
    currentFocus?.hideKeyboard()
}

/**
 * A click listener that lets one click through per interval, so a double tap sends one request.
 */
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starting at minus the interval lets the first click through even when elapsedRealtime is
     * still below the interval.
     */
    private var lastTimeClicked: Long = -defaultInterval.toLong()

    override fun onClick(v: View) {
        // With an interval of 1000, clicks at 5000 and 5999 ms drop the second, while a click at
        // 6000 passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) return
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}

/**
 * Receiver forms of helpers that the Java code calls with the receiver as first argument.
 */
fun Exception.printException(str: String = "Error") = printException(this, str)

fun JSONObject.getStatus(): String = getStatus(this)

fun JSONObject.getMessage(): String = getMessage(this)
