/*
 * Top-level helpers shared across the SDK that format and parse dates, durations, money and status
 * strings, and map numeric request codes to biometric provider names and packages. The
 * fixed-pattern SimpleDateFormat instances at the top are shared by every caller. The picker
 * dialogs pass their result through convertDate from COMMON_DATE_FORMAT to SHOWING_DATE_FORMAT,
 * and dayAndDateDialog converts that displayed text again into DAY_FORMAT. Parsing helpers mostly
 * swallow failures and return an empty string or "NA", while getDob and the provider lookups throw
 * instead.
 */
package welsabex.mobile.sdk.util.extensions

import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every pattern uses Locale.ENGLISH, so month and day names are parsed and printed in English
 * whatever the device locale.
 */
val SIMPLE_DT_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
val API_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
val SHOW_TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.ENGLISH)
val SHOWING_DATE_FORMAT = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
val COMMON_DATE_FORMAT = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
val YEAR_DATE_FORMAT = SimpleDateFormat("yyyy", Locale.ENGLISH)
val MONTH_DATE_FORMAT = SimpleDateFormat("MMMM", Locale.ENGLISH)
val MONTH_YEAR_FORMAT = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
val DAY_FORMAT = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH)
val ONLY_DATE_FORMAT = SimpleDateFormat("dd", Locale.ENGLISH)

/**
 * Exchanges the texts of the two views; toString keeps only the plain characters, so any spans or
 * styling are not carried over.
 */
fun swipe(from: TextView, to: TextView) {
    val t1 = from.text.toString()
    from.text = to.text.toString()
    to.text = t1
}

/**
 * True when the field holds at least one character, even if every character is whitespace.
 */
fun isETN(et: EditText): Boolean {
    return et.text.toString().isNotEmpty()
}

fun isETN(et: TextView): Boolean {
    return et.text.toString().isNotEmpty()
}

/**
 * Opens a date picker that starts on today's date and writes the chosen day into tv in the "dd MMM
 * yyyy" form.
 */
fun dateDialog(activity: Context, tv: TextView) {
    val c = Calendar.getInstance()
    val mYear = c[Calendar.YEAR]
    val mMonth = c[Calendar.MONTH]
    val mDay = c[Calendar.DAY_OF_MONTH]
    c.timeInMillis = System.currentTimeMillis() - 1000
    val dpd = DatePickerDialog(
        activity, { view, year, monthOfYear, dayOfMonth ->
            val date = "$dayOfMonth/${monthOfYear + 1}/$year"
            print("Date $date")
            tv.text = convertDate(COMMON_DATE_FORMAT, SHOWING_DATE_FORMAT, date)
        },
        mYear,
        mMonth,
        mDay
    )
    // Setting minDate to the current moment stops the user from picking any earlier day.
    dpd.datePicker.minDate = Calendar.getInstance().timeInMillis
    dpd.show()

}

/**
 * Works like dateDialog but fills two views: tvDate gets "dd MMM yyyy" and tvDay gets "EEEE, dd
 * MMM yyyy".
 */
fun dayAndDateDialog(activity: Context, tvDay: TextView, tvDate: TextView) {
    val c = Calendar.getInstance()
    val mYear = c[Calendar.YEAR]
    val mMonth = c[Calendar.MONTH]
    val mDay = c[Calendar.DAY_OF_MONTH]
    c.timeInMillis = System.currentTimeMillis() - 1000
    val dpd = DatePickerDialog(
        activity, { view, year, monthOfYear, dayOfMonth ->
            val date = "$dayOfMonth/${monthOfYear + 1}/$year"
            print("Date $date")
            val showDate = convertDate(COMMON_DATE_FORMAT, SHOWING_DATE_FORMAT, date)
            tvDate.text = showDate
            // Reparses the displayed text rather than the picker values, so if the first
            // conversion fails and gives an empty string, the day view is left empty too.
            tvDay.text =
                convertDate(SHOWING_DATE_FORMAT, DAY_FORMAT, showDate)
        },
        mYear,
        mMonth,
        mDay
    )
    dpd.datePicker.minDate = Calendar.getInstance().timeInMillis
    dpd.show()

}

// Returns an empty string when the date is null, empty or cannot be parsed.
fun convertDate(
    fromFormat: SimpleDateFormat,
    toFormat: SimpleDateFormat, date: String?
): String {
    var getDate: String
    getDate = ""
    try {
        if (date?.length!! > 0) {
            getDate = toFormat.format(fromFormat.parse(date))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return getDate
}

/**
 * Splits a millisecond span into hours, minutes and seconds; the modulo 24 drops whole days. For
 * example, 3,725,000 gives "01:02:05", and 90,000,000 (25 hours) gives "01:00:00".
 */
fun differenceResult(time: Long): String {
    val milliseconds = time / 1000
    val second = milliseconds % 60
    val minute = milliseconds / 60 % 60
    val hour = (milliseconds / 60 / 60 % 24).toInt()

    return String.format("%02d:%02d:%02d", hour, minute, second)
}

/**
 * Both strings must match "yyyy-MM-dd HH:mm:ss". A parse failure, an end before the start, or a
 * gap under one minute each produce an empty string.
 */
fun subDate(start: String, end: String): String {
    try {
        val from = SIMPLE_DT_FORMAT.parse(start)
        val to = SIMPLE_DT_FORMAT.parse(end)
        // Hours and minutes are remainders after whole days and hours, so 90 minutes reads "1H 30M".
        val diff = to.time - from.time
        val diffSeconds = diff / 1000
        val diffMinutes = diffSeconds / 60
        val diffHours = diffMinutes / 60
        val diffDays = diffHours / 24
        var d = ""
        // The day count is followed by the letter D.
        if (diffDays > 0) d = diffDays.toString() + "D "
        if (diffHours % 24 > 0) d = d + (diffHours % 24).toString() + "H "
        // Seconds are never shown, so two days and five minutes reads "2D 5M".
        if (diffMinutes % 60 > 0) d = d + (diffMinutes % 60).toString() + "M"
        Log.e("duraton", "d : $d")
        return d
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Comparison ignores case, so "true", "Success" and "SUCCESS" all pass.
 */
fun checkStatus(status: String): Boolean {
    return status.equals("TRUE", true) || status.equals("SUCCESS", true)
}

fun formatCurrency(status: String): Boolean {
    return status.equals("TRUE", true) || status.equals("SUCCESS", true)
}

/**
 * Accepts any value whose toString parses as a Double, such as 12.5 or "12.5", and gives "₹ 12.50"
 * with exactly two decimals; null or non-numeric input gives "NA".
 */
fun formatWithRupee(value: Any?): String {
    var value1 = 0.0
    try {
        if (value != null) {
            value1 = (value.toString().toDouble())
        } else {
            return "NA"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return "NA"
    }
    return "\u20B9 ${DecimalFormat("0.00").format(value1)}"
}

/**
 * Takes a count of minutes: 90 gives "1H 30M", 60 gives "1H " with a trailing space, and 45 gives
 * "0H 45M".
 */
fun toMinutes(duration: Int): String {
    val hrs = duration / 60
    val mins = duration % 60
    var duration = "${hrs}H "
    if (mins > 0) {
        duration += "${mins}M"
    }

    return duration
}

@Throws(ParseException::class)
fun getDob(fromFormat: SimpleDateFormat, date: String?): String {
    // Formatting and reparsing today with the same pattern cuts the current time down to that
    // pattern's precision; with a date-only pattern, 3,652 elapsed days give "10".
    val biggest: Date = fromFormat.parse(date!!)!!
    val smallest: Date = fromFormat.parse(fromFormat.format(Date()))
    val diffSeconds = (smallest.time - biggest.time) / 1000
    val diffMins = diffSeconds / 60
    val diffHours = diffMins / 60
    val diffDays = diffHours / 24
    // A year is taken as 365 days, so leap days are ignored; a date in the future gives a negative
    // or zero count.
    return (diffDays / 365).toString()
}

/**
 * Accepts the same values as checkStatus plus "TXN", "TXNOTP", "TUP" and "Pending", all compared
 * ignoring case.
 */
fun isSuccessfulRequest(status: String): Boolean {
    return status.equals("TRUE", true) || status.equals("SUCCESS", true)
            || status.equals("TXN", true)
            || status.equals("TXNOTP", true)
            || status.equals("TUP", true)
            || status.equals("Pending", true)
}

/**
 * Codes 2 to 7 map to names in step with getBioProviderPackage, so the two must change together;
 * any other code throws IllegalArgumentException.
 */
fun getBioProviderName(requestCode: Int): String {
    return when (requestCode) {
        2 -> {
            "Morpho"
        }
        3 -> {
            "Mantra"
        }
        4 -> {
            "Sucugen"
        }
        5 -> {
            "Tatvik"
        }
        6 -> {
            "Startek"
        }
        7 -> {
            "Evolute"
        }
        else -> {
            throw IllegalArgumentException("Invalid requestCode")
        }
    }
}

/**
 * Returns the package for the same codes as getBioProviderName; a code outside 2 to 7 throws
 * rather than falling back to a default.
 */
fun getBioProviderPackage(requestCode: Int): String {
    return when (requestCode) {
        2 -> {
            "com.scl.rdservice"
        }
        3 -> {
            "com.mantra.rdservice"
        }
        4 -> {
            "com.secugen.rdservice"
        }
        5 -> {
            "com.tatvik.bio.tmf20"
        }
        6 -> {
            "com.acpl.registersdk"
        }
        7 -> {
            "com.evolute.rdservice"
        }
        else -> {
            throw IllegalArgumentException("Invalid requestCode")
        }
    }
}
