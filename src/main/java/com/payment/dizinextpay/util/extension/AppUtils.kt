/*
 * Helpers shared across the app: empty and blank checks on text and views, status and message
 * reading from JSON replies, currency and size formatting, device and network details, Volley
 * error mapping, input validation and masking, sharing and browser launching. Most are independent
 * top-level functions. Several build on isBlank, isNN and trimMessage, and getReference builds on
 * getLocalIpAddress and getMacAddress. Nearly all of them catch their own exceptions and return a
 * default string or value, so callers rarely see a throw; getBytes, checkAppPermission,
 * resetNetworkFireToken and getUniqueNumber do not catch.
 */
package com.payment.dizinextpay.util.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.VolleyError
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.network.NCallExternal
import com.payment.dizinextpay.util.Print
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.Inet4Address
import java.net.MalformedURLException
import java.net.NetworkInterface
import java.net.URI
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * True when the field holds at least one character; whitespace alone counts as content here,
 * unlike isBlank.
 */
fun isETN(et: EditText): Boolean {
    return if (et.text.toString().isNotEmpty()) true else false
}

fun isETN(et: TextView): Boolean {
    return if (et.text.toString().isNotEmpty()) true else false
}

/**
 * toString on a null gives the text "null", which is not empty, so a null argument returns true.
 */
fun isNN(text: String?): Boolean {
    return if (text.toString().isNotEmpty()) true else false
}


/**
 * Case-insensitive, so "true", "Success" and "SUCCESS" all pass.
 */
fun checkStatus(status: String): Boolean {
    return status.equals("TRUE", true) || status.equals("SUCCESS", true)
}


fun formatCurrency(value: String?): String = "₹ $value"

fun rupee(value: Any?): String = try {
    if (isBlank("".plus(value)))
        "NA"
    else {
        val d = value.toString().toDouble()
        "₹ " + java.text.DecimalFormat("0.00").format(d)
    }
} catch (ex: Exception) {
    "NA"
}

infix fun String.equalIgnore(str: String): Boolean {
    return this.equals(str, ignoreCase = true)
}
///////////////////////// Response Status Start //////////////////////////////////

fun isSuccessfulRequest(status: String): Boolean {
    // The String form also accepts "TXNOTP", which the JSONObject overload below does not.
    return status.equals("TXNOTP", true) || status.equals("TRUE", true) || status.equals("SUCCESS", true) || status.equals("TXN", true)
}

fun isSuccessfulRequest(obj: JSONObject): Boolean {
    // Reads the status through getStatus, so a reply carrying only txnStatus or statuscode is
    // checked too.
    val sts: String = getStatus(obj)
    return sts.equals("TRUE", true) || sts.equals("SUCCESS", true) || sts.equals("TXN", true)
}

fun getStatus(obj: JSONObject): String =
    try {
        // Nested defaults give the order of lookup: "status" first, then "txnStatus", then
        // "statuscode", and an empty string if none is present.
        obj.optString("status", obj.optString("txnStatus", obj.optString("statuscode", "")))
    } catch (e: Exception) {
        ""
    }
fun getStatus(str: String): String =
    try {
        // Unparseable text lands in the catch and returns "". Without "status", a missing
        // "statuscode" throws and also returns "".
        val obj = JSONObject(str)
        if (obj.has("status")) {
            obj.getString("status")
        } else {
            obj.getString("statuscode")
        }
    } catch (e: Exception) {
        ""
    }
fun getMessage(obj: JSONObject): String =
    try {
        // Any missing key or bad JSON gives the fixed fallback text, so callers always have
        // something to display.
        obj.getString("message")
    } catch (e: Exception) {
        "Something went wrong"
    }
fun getMessage(str: String): String =
    try {
        val obj = JSONObject(str)
        obj.getString("message")
    } catch (e: Exception) {
        "Something went wrong"
    }

///////////////////////// Response Status End //////////////////////////////////


fun checkAppPermission(context: Context, str: String?): Int {
    // A null name throws at once. Otherwise the result is the platform's granted or denied code
    // for this process's own pid and uid.
    str ?: throw IllegalArgumentException("permission is null")
    return context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid())
}

fun showWifiDialog(c: Activity) {
    val builder = AlertDialog.Builder(c)
    // The dialog cannot be dismissed by back or outside taps; only its two buttons close it.
    builder.setMessage("Your Wi-Fi seems to be disabled, do you want to enable it?")
        .setCancelable(false)
        .setPositiveButton("OK") { dialog, id ->
            val panelIntent: Intent
            // Below Android Q the full Wi-Fi settings screen opens. From Q on, the settings panel
            // shown over the app is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                panelIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                c.startActivity(panelIntent)
            } else {
                panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                c.startActivity(panelIntent)
            }
            dialog.cancel()
        }
        .setNegativeButton("NO") { dialog, id ->
            dialog.dismiss()
        }
    val alert = builder.create()
    alert.show()
}

/**
 * Collects build and network details into a flat JSON object, leaving out any value that is empty.
 * An exception anywhere returns the empty object created above.
 */
fun getReference(): JSONObject {
    val obj = JSONObject()
    try {
        val deviceBrand = Build.BRAND;
        val deviceInfo = Build.DEVICE;
        val deviceManufacture = Build.MANUFACTURER;
        val deviceModel = Build.MODEL;
        val device_version_codename = Build.VERSION.CODENAME;
        val osBuildSdk = "" + Build.VERSION.SDK_INT;
        val osVersion = "" + Build.VERSION.RELEASE;
        // Fallback values from the two helpers are non-empty, so isNN lets them through.
        val ipAddress = getLocalIpAddress()
        val macAddress = getMacAddress()

        val jsonObj = HashMap<String, String>()
        if (isNN(deviceBrand))
            jsonObj["deviceBrand"] = deviceBrand
        if (isNN(deviceInfo))
            jsonObj["deviceInfo"] = deviceInfo
        if (isNN(deviceManufacture))
            jsonObj["deviceManufacture"] = deviceManufacture
        if (isNN(deviceModel))
            jsonObj["deviceModel"] = deviceModel
        if (isNN(device_version_codename))
            jsonObj["device_version_codename"] = device_version_codename
        if (isNN(osBuildSdk))
            jsonObj["osBuildSdk"] = osBuildSdk
        if (isNN(osVersion))
            jsonObj["osVersion"] = osVersion
        if (isNN(ipAddress))
            jsonObj["ipAddress"] = ipAddress
        if (isNN(macAddress))
            jsonObj["mac"] = macAddress
        // The map's keys become the JSON field names sent on, e.g. the MAC address goes under
        // "mac".
        return JSONObject(jsonObj as Map<*, *>)
    } catch (ex: Exception) {
        ex.printException()
    }
    return obj
}

fun getLocalIpAddress(): String {
    try {
        val en = NetworkInterface.getNetworkInterfaces()
        while (en.hasMoreElements()) {
            val intf = en.nextElement()
            val enumIp = intf.getInetAddresses()
            while (enumIp.hasMoreElements()) {
                val inetAddress = enumIp.nextElement()
                if (!inetAddress.isLoopbackAddress()) {
                    if (inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress().toString()
                    }
                }
            }
        }
    } catch (ex: Exception) {
        ex.printException("Local ip get exception")
    }
    return "0.0.0.0"
}
/**
 * Only the interface named "wlan0" is read. Each byte becomes two uppercase hex digits and a
 * colon, and the trailing colon is removed, giving six colon-separated pairs. A null hardware
 * address returns "". With no such interface, the fixed fallback value below is returned.
 */
fun getMacAddress(): String {
    try {
        val all = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (ni in all) {
            if (!ni.name.equals("wlan0", ignoreCase = true))
                continue
            val macBytes = ni.hardwareAddress ?: return ""
            val res1 = StringBuilder()
            for (b in macBytes) {
                res1.append(String.format("%02X:", b))
            }
            if (res1.isNotEmpty()) {
                res1.deleteCharAt(res1.length - 1)
            }
            return res1.toString()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return "02:00:00:00:00:00"
}
 fun getDeviceId(c: Context): String {
    // The "" prefix turns a null from the settings lookup into the text "null" instead of a null
    // String.
    return "" + Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)
}

fun isValidEmail(target: CharSequence?) = !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()


/**
 * Replaces the text while keeping the cursor or selection where it was. Both ends are clamped to
 * the new text's range, e.g. a selection ending at 10 over new text of length 6 ends at 6.
 */
fun editTextSetContentMemorizeSelection(editText: EditText, charSequence: CharSequence) {
    var start = editText.selectionStart;
    var end = editText.selectionEnd;
    editText.setText(charSequence.toString())
    if (start > charSequence.toString().length) start = charSequence.toString().length
    if (start < 0) start = 0

    if (end > charSequence.toString().length) end = charSequence.toString().length
    if (end < 0) end = 0
    editText.setSelection(start, end)
}


/**
 * Inserts a space before every fourth character except the first, e.g. "12345678" becomes "1234
 * 5678". A length that is not a multiple of 4 leaves a shorter last group.
 */
fun formatStrWithSpaces(can: CharSequence): String {
    val outputFormatWithSpace = StringBuffer()
    val strLen = can.length
    for (i in 0 until strLen) {
        if ((i != 0) && (i % 4 == 0)) {
            outputFormatWithSpace.append(' ')
        }
        outputFormatWithSpace.append(can[i])
    }
    return outputFormatWithSpace.toString()
}

fun checkForInternet(context: Context): Boolean {

    // register activity with the connectivity manager service
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Returns a Network object corresponding to
    // the currently active default data network.
    val network = connectivityManager.activeNetwork ?: return false

    // Representation of the capabilities of an active network.
    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

    // Only Wi-Fi and cellular transports count. A default network that has neither returns false
    // even when it is connected.
    return when {
        // Indicates this network uses a Wi-Fi transport,
        // or WiFi has network connectivity
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

        // Indicates this network uses a Cellular transport. or
        // Cellular has network connectivity
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

        // else return false
        else -> false
    }
}

/**
 * Maps a Volley failure to a title and message pair. The type checks run in a fixed order, and
 * that order matters: NoConnectionError is a subclass of NetworkError in Volley, so testing
 * NetworkError first would hide the "Internet" case.
 */
fun getErrorString(volleyError: VolleyError): BaseModel {
    var baseModel = BaseModel("CUSTOM", "ERROR")
    try {
        if (volleyError is NoConnectionError) {
            baseModel = BaseModel("Internet", "Failed to connect")
        } else if (volleyError is NetworkError) {
            baseModel = BaseModel("CUSTOM", "Network error please try again")
        } else if (volleyError is ParseError) {
            baseModel = BaseModel("CUSTOM", "Parse Error (because of invalid json)")
        } else if (volleyError.cause is MalformedURLException) {
            baseModel = BaseModel("CUSTOM", "Bad Request.!")
        } else if (volleyError.cause is OutOfMemoryError) {
            baseModel = BaseModel("CUSTOM", "Out Of Memory Error.")
        } else if (volleyError is AuthFailureError) {
            var message = "Session Expired"
            try {
                // The server body is read for a "message" field. If it has none, trimMessage
                // returns "", which replaces the "Session Expired" default.
                val errorResponse = volleyError.networkResponse
                val response = String(errorResponse.data)
                message = trimMessage(response, "message")
            } catch (e: Exception) {
            }
            baseModel = BaseModel("UNAUTHORIZED", message)
        } else {
            // When networkResponse is null, reading data throws and the outer catch returns
            // "Unknown error".
            val errorResponse = volleyError.networkResponse
            if (errorResponse.data != null) {
                when (errorResponse.statusCode) {
                    404 -> baseModel = BaseModel("CUSTOM", "404, \nApi path error")
                    503 -> {
                        baseModel = BaseModel("CUSTOM", "We are under maintenance")
                    }
                    400 -> {
                        val response = String(errorResponse.data)
                        val trimmedMessage = trimMessage(response, "message")
                        Print.P("error : $trimmedMessage")
                        // An empty message from trimMessage falls back to "Code 400".
                        val finalMessage = if (trimmedMessage.isNotEmpty()) trimmedMessage else "Code 400"
                        baseModel = BaseModel("CUSTOM", finalMessage)
                    }
                    else -> {
                        run {
                            // Any other status is shown by its number, e.g. a 500 reply gives
                            // "Result Code 500".
                            val message = "Result Code " + errorResponse.statusCode

                            baseModel = BaseModel("CUSTOM", message)
                        }
                    }
                }
            } else {
                baseModel = BaseModel("CUSTOM", "Result Code " + errorResponse.statusCode)
            }
        }
    } catch (ex: Exception) {
        baseModel = BaseModel("CUSTOM", "Unknown error")
    }
    return baseModel
}

/**
 * Returns "" when the text is not JSON or the key is missing, after logging the exception. Callers
 * test for that empty result.
 */
fun trimMessage(json: String, key: String): String {
    return try {
        val obj = JSONObject(json)
        obj.getString(key).toString()
    } catch (e: JSONException) {
        e.printException()
        return ""
    }
}

/**
 * Reads the whole file into memory in 1024-byte chunks until read returns -1. A missing file
 * throws IOException from the FileInputStream constructor.
 */
@Throws(IOException::class)
fun getBytes(fi: File): ByteArray? {
    val `is` = FileInputStream(fi)
    val baos = ByteArrayOutputStream()
    val buff = ByteArray(1024)
    var i: Int
    while (`is`.read(buff).also { i = it } != -1) {
        baos.write(buff, 0, i)
    }
    return baos.toByteArray()
}


/*** Get Readable File Size*/

fun getFileSize(size: Long): String {

    // Zero and negative sizes both print as "0", with no unit.
    if (size <= 0)
        return "0";
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // The number of whole powers of 1024 in the size picks the unit. For example, 1536 gives
    // log10(1536)/log10(1024) ≈ 1.06, so 1, which prints as 1536/1024 = "1.5 KB".
    val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
}

 /**
  * Shuffles the ten digits 0 to 9 and takes the first length of them, so no digit repeats and the
  * result never exceeds ten characters.
  */
 fun getUniqueNumber(length: Int): String {
    return (0..9).shuffled().take(length).joinToString("")
}

fun getScreenShot(view: View): Bitmap {
    // The drawing cache is turned on only long enough to copy it. createBitmap makes a separate
    // bitmap, so turning the cache off afterwards leaves the returned image intact.
    view.isDrawingCacheEnabled = true
    val screenshot = Bitmap.createBitmap(view.drawingCache)
    view.isDrawingCacheEnabled = false
    return screenshot
}

fun shareImage(context: Context, file: File?, message: String?) {
    val intent = Intent(Intent.ACTION_SEND)
    try {
        val uri: Uri
        // From Android N on, a content URI from FileProvider is used. Its authority, the package
        // name plus ".provider", must match the provider the app declares. Older versions pass a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val packageName = context.packageName
            val authority = "$packageName.provider"
            uri = FileProvider.getUriForFile(context, authority, file!!)
        } else {
            uri = Uri.fromFile(file)
        }
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.type = "image/png"
    } catch (e: Exception) {
        e.printStackTrace()
    }

    try {
        context.startActivity(Intent.createChooser(intent, "Share file"))
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(context, "No app found", Toast.LENGTH_SHORT).show()
    }

}

/**
 * Requires exactly 15 characters: 2 digits, 5 uppercase letters, 4 digits, 1 letter, 1 digit from
 * 1 to 9 or a letter, a literal Z, then one digit or letter. Lowercase input fails.
 */
fun isValidGSTNo(str: String): Boolean {
    val regex = "^[0-9]{2}[A-Z]{5}[0-9]{4}" +
            "[A-Z]{1}[1-9A-Z]{1}" +
            "Z[0-9A-Z]{1}$"
    val p = Pattern.compile(regex)
    val m = p.matcher(str)
    return m.matches()
}

/**
 * Keeps the last four characters, e.g. "ABCDEFG" gives "DEFG". Shorter input comes back whole.
 */
fun getSubString(str: String): String = str.takeLast(4)

private fun getUrlWithoutParameters(url: String): String {
    return try {
        val uri = URI(url)
        // Rebuilds the URI from scheme, authority, path and fragment only, so the query is dropped
        // and the fragment is kept. Unparseable input comes back unchanged.
        URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
    } catch (e: Exception) {
        url
    }
}

/**
 * Parses, then formats the result back and compares it with the input. A value the parser accepts
 * but that formats back differently, such as one missing zero padding, counts as invalid.
 */
fun isValidFormat(sdf: SimpleDateFormat, value: String): Boolean {
    var date: Date? = null
    try {
        date = sdf.parse(value)
        if (value != sdf.format(date)) {
            date = null
        }
    } catch (ex: Exception) {
    }

    return date != null
}

/**
 * Values over five characters keep their last five behind four asterisks, e.g. "1234567890" gives
 * "****67890". Shorter values come back unchanged, and null gives "null".
 */
fun maskAccountNumber(accountNumber: String?): String {
    var accountNumber1 = accountNumber
    if (accountNumber1 != null && accountNumber1.length > 5) {
        val lastFourDigits = accountNumber1.substring(accountNumber1.length - 5, accountNumber1.length)
        accountNumber1 = "****$lastFourDigits"
    }
    return accountNumber1.toString()
}


fun openBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    // Starts the view intent only if some installed app can handle it. Otherwise the call does
    // nothing, with no message to the user.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}

///////////////////////// Tokens Start //////////////////////////////////
fun clearNetworkToken() {
    // Copies the stored token and user id into NCallExternal's shared fields, then posts to the
    // logout path with an empty JSON body.
    NCallExternal.TOKEN = AppPref.getToken()
    NCallExternal.USER_ID = AppPref.getValue("user_id")
    NCallExternal.NetworkCallPost("api/android/user/logout", JSONObject())
}


fun isBlank(str: String?): Boolean {
    // Treats null, whitespace-only text and the placeholders "null", "NA" and "N/A" (in any case)
    // as blank. rupee and the EditText checks rely on this.
    return (str == null || str.trim().isBlank() || str.equals("null", true) || str.equals("NA", ignoreCase = true) || str.equals("N/A", ignoreCase = true))
}

fun isSuccessTxn(txnStatus: String?): Boolean {
    // Compared after lowercasing, so "SUCCESS" and "Approved" match. A null status gives a null
    // here and returns false.
    val status: String? = txnStatus?.lowercase()
    return status == "success" || status == "00" || status == "10000" || status == "refunded" || status == "reversed" ||
            status == "approved"

}

fun isPendingTxn(txnStatus: String?): Boolean {
    // A null status becomes the text "null", which matches neither value.
    val status = "$txnStatus".lowercase()
    return status == "pending" || status == "999"
}

/**
 * Sets the error message only when the text is blank. A filled field's earlier error is left as it
 * is.
 */
fun EditText.isBlankEt(message: String) = if (isBlank(this.text.toString().trim())) {
    this.error = message
    true
} else {
    false
}


/**
 * Checks every field without stopping at the first blank one, so all empty fields show their error
 * at once.
 */
fun validateFieldsCheck(vararg editTexts: EditText): Boolean {
    var done = true
    for (et in editTexts) {
        if (et.isBlankEt("Required Field"))
            done = false
    }
    return done
}

fun validateFieldsCheckWithHint(vararg editTexts: EditText): Boolean {
    var done = true
    for (et in editTexts) {
        // The error names the field by its hint. A field without a hint shows "null is required".
        if (et.isBlankEt("${et.hint} is required"))
            done = false
    }
    return done
}

/**
 * Appends the given path to a fixed base address. A null endPoint puts "null" into the path.
 */
fun getOwlImage(endPoint: String?) = "https://images.media-cdn.example/assets/$endPoint"

/**
 * A blank url does nothing. Otherwise a tab session is requested from the package named in the
 * bind call, and the tab is styled and launched. Any exception is swallowed.
 */
fun customTab(url: String, activity: Activity) = if (!isBlank(url)) {
    var mClient: CustomTabsClient? = null
    var mCustomTabsSession: CustomTabsSession? = null
    try {
        val mCustomTabsServiceConnection: CustomTabsServiceConnection =
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    componentName: ComponentName,
                    customTabsClient: CustomTabsClient
                ) {
                    // Once connected, the client is warmed up and a session is stored, then the
                    // connection unbinds itself so it is used only once.
                    mClient = customTabsClient
                    mClient?.warmup(0L)
                    mCustomTabsSession = mClient?.newSession(null)
                    activity.unbindService(this)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    mClient = null
                    Print.P("onServiceDisconnected")
                }
            }
        CustomTabsClient.bindCustomTabsService(activity, "com.android.chrome", mCustomTabsServiceConnection)

        val params = CustomTabColorSchemeParams.Builder().setToolbarColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimary_Deep
            )
        ).build()
        // The builder takes whatever session the variable holds at this moment.
        val intentBuilder = CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setDownloadButtonEnabled(false)
                .setCloseButtonIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.ic_arrow_back))
                .setDefaultColorSchemeParams(params)

        val customTabsIntent: CustomTabsIntent = intentBuilder.build()
        // NO_HISTORY keeps the tab off the back stack, and NEW_TASK starts it in its own task.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    } catch (ex: Exception) {
    }
} else Unit

fun getTypeLabel(type: String?): String {
    // Matching is case-insensitive. An unknown code is returned as given, and null gives "null".
    return when (type?.uppercase()) {
        "BE" -> "Balance Inquiry"
        "CW" -> "Cash Withdrawal"
        "WDLS" -> "Cash Withdrawal"
        "MS" -> "Mini Statement"
        "AP" -> "Aadhaar Pay"
        "DMT" -> "DMT Statement"
        "BAL" -> "Balance Inquiry"
        else -> "$type"
    }
}

// Does nothing; the token is not sent anywhere.
 fun resetNetworkFireToken(token: String) {
}
