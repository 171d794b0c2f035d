/*
 * Formats, parses and compares dates held as strings, and builds Android DatePickerDialogs that
 * write the picked day into a view. Each picker turns the picked day into a "d-M-yyyy" string,
 * shifting the month up from its 0-based index. convertDate then parses that string with
 * COMMON_DATE_FORMAT and reformats it, returning an empty string instead of throwing. The
 * top-level SimpleDateFormat objects are single instances that every call here shares. An end-date
 * report picker relies on an earlier start pick, passed in API_DATE_FORMAT, to set its minimum.
 */
package com.payment.dizinextpay.util.extension

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import com.payment.dizinextpay.util.Print
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every pattern uses Locale.ENGLISH, so month and day names come out in English whatever the
 * device language is.
 */
val SIMPLE_DT_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
val GLOBAL_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
/**
 * Puts a colon before the AM/PM marker, while GLOBAL_DATE_FORMAT3 puts a space there, so each
 * parses only its own layout.
 */
val GLOBAL_DATE_FORMAT2 = SimpleDateFormat("dd-MMM-yyyy hh:mm:aa", Locale.ENGLISH)
val GLOBAL_DATE_FORMAT3 = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH)
val API_DATE_FORMAT = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)

val SHOW_TIME_FORMAT2 = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
val SHOWING_DATE_FORMAT = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
val SHOWING_DATE_FORMAT1 = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
val STATEMENT_HEADER_SHOWING_DATE_FORMAT = SimpleDateFormat("dd MMM", Locale.ENGLISH)
val SHOWING_DATE_FORMAT2 = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
val SHOWING_DATE_FORMAT3 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
val SHOWING_DATE_FORMAT4 = SimpleDateFormat("dd MMM, yyyy | hh:mm aa", Locale.ENGLISH)
val SHOWING_DATE_FORMAT5 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
val COMMON_DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
val COMMON_DATE_FORMAT2 = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
val COMMON_DATE_FORMAT3 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
val COMMON_DATE_FORMAT4 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSSSSS", Locale.ENGLISH)
val COMMON_DATE_FORMAT5 = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
val DAY_FORMAT = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH)
val ONLY_DATE_FORMAT = SimpleDateFormat("dd", Locale.ENGLISH)
val ONLY_MONTH_FORMAT = SimpleDateFormat("MM", Locale.ENGLISH)
val DATE_MONTH_FORMAT = SimpleDateFormat("dd MMM", Locale.ENGLISH)
val ONLY_YEAR_FORMAT = SimpleDateFormat("yyyy", Locale.ENGLISH)





/**
 * Returns whole 365-day years from the given date to now, so a date of birth gives the age; a future
 * date comes out negative, and the division drops any partial year.
 */
fun getDob(fromFormat: SimpleDateFormat, date:String?): String {
    val toDob: Date = fromFormat.parse(date!!)!!
    // Formatting now and parsing it back cuts the current time to the precision of fromFormat, so
    // with a date-only pattern "now" becomes midnight today.
    val dobDateAndTime = fromFormat.parse(fromFormat.format(Date()))
    val seconds = (dobDateAndTime.time - toDob.time) / 1000// in seconds

    return (seconds / 60 / 60 / 24 / 365).toString()
}


/**
 * Tries the candidate formats in a fixed order and returns the first one isValidFormat accepts. If
 * none is accepted it still returns GLOBAL_DATE_FORMAT, so a non-null result does not show that
 * the string matched. Null comes back only when one of the checks throws.
 */
fun findDateFormat(date: String): SimpleDateFormat? {
    var formatter: SimpleDateFormat?
    try {
        formatter = SIMPLE_DT_FORMAT
        if (!isValidFormat(formatter, date)) {
            formatter = GLOBAL_DATE_FORMAT
            if (!isValidFormat(formatter, date)) {
                formatter = COMMON_DATE_FORMAT2
                if (!isValidFormat(formatter, date)) {
                    formatter = GLOBAL_DATE_FORMAT2
                    if (!isValidFormat(formatter, date)) {
                        formatter = GLOBAL_DATE_FORMAT3
                        if (!isValidFormat(formatter, date)) {
                            formatter = API_DATE_FORMAT
                            if (!isValidFormat(formatter, date)) {
                                // no format matched: fall back to GLOBAL_DATE_FORMAT
                                formatter = GLOBAL_DATE_FORMAT
                            }

                        }

                    }

                }

            }

        }


    } catch (e: Exception) {
        formatter = null
    }
    return formatter
}

/**
 * For example "05-Mar-<year> 02:30:PM", with a colon before the marker.
 */
fun getDateTime(): String = GLOBAL_DATE_FORMAT2.format(Date())


fun dateDialogStartDate(activity: Context, et: EditText) {
    val calendar = Calendar.getInstance()
    val mYear = calendar[Calendar.YEAR]
    val mMonth = calendar[Calendar.MONTH]
    val mDay = calendar[Calendar.DAY_OF_MONTH]
    calendar.timeInMillis = System.currentTimeMillis()
    val datePickerDialog = DatePickerDialog(
        activity,
        { view, year, monthOfYear, dayOfMonth ->
            val date = "$dayOfMonth-${monthOfYear + 1}-$year"
            Print.P("Date $date")
            et.setText(convertDate(COMMON_DATE_FORMAT, SHOWING_DATE_FORMAT, date))

        }, mYear, mMonth, mDay
    )
    val calendar1 = Calendar.getInstance()
    // Calendar.set(year, month, day): the earliest selectable day is 1 January of the previous
    // year, while the current time of day is kept.
    calendar1[mYear - 1, 0] = 1
    datePickerDialog.datePicker.minDate = calendar1.timeInMillis
    datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
    datePickerDialog.show()

    datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
    datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)

}

fun dateDialogDeliveryDate(activity: Context, tv: TextView) {
    val calendar = Calendar.getInstance()
    val mYear = calendar[Calendar.YEAR]
    val mMonth = calendar[Calendar.MONTH]
    val mDay = calendar[Calendar.DAY_OF_MONTH]
    // Sets the minimum one second before now, so today stays selectable while earlier days are
    // disabled.
    calendar.timeInMillis = System.currentTimeMillis()-1000
    val datePickerDialog = DatePickerDialog(
        activity,
        { view, year, monthOfYear, dayOfMonth ->

            val date = "$dayOfMonth-${monthOfYear + 1}-$year"

            print("Date $date")

            tv.text = convertDate(COMMON_DATE_FORMAT,SHOWING_DATE_FORMAT5,date)


        }, mYear, mMonth, mDay
    )
    datePickerDialog.datePicker.minDate = calendar.timeInMillis
    // 7*24*60*60*1000 = 604,800,000 ms, so the latest selectable day is a week from now.
    datePickerDialog.datePicker.maxDate = System.currentTimeMillis()+(7*24*60*60*1000)
    datePickerDialog.show()


}

/**
 * Hour of day only, "00" to "23".
 */
fun getCurrentTime():String{
    val current = Calendar.getInstance().time
    val dateFormat = SimpleDateFormat("HH", Locale.US)
    return dateFormat.format(current)
}

fun getCurrentDate():String{
    val current = Calendar.getInstance().time
    // Same pattern as COMMON_DATE_FORMAT, so the result can be fed back into convertDate with that
    // format.
    val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    return dateFormat.format(current)
}


fun dayAndDateDialog(activity: Context, tvDay: TextView,tvDate: TextView) {
    val calendar = Calendar.getInstance()
    val mYear = calendar[Calendar.YEAR]
    val mMonth = calendar[Calendar.MONTH]
    val mDay = calendar[Calendar.DAY_OF_MONTH]
    calendar.timeInMillis = System.currentTimeMillis()
    val datePickerDialog = DatePickerDialog(
        activity,
        { view, year, monthOfYear, dayOfMonth ->

            val date = "$dayOfMonth-${monthOfYear + 1}-$year"

            print("Date $date")

            val getDate = convertDate(COMMON_DATE_FORMAT,SHOWING_DATE_FORMAT,date)

            tvDate.text = getDate
            // Parses the display string back with SHOWING_DATE_FORMAT to get the weekday, for
            // example "Friday, 05 Mar <year>". If the first conversion failed, both views get an
            // empty string.
            tvDay.text = convertDate(SHOWING_DATE_FORMAT,DAY_FORMAT,getDate)



        }, mYear, mMonth, mDay
    )
    // Only today and later can be picked, and no maximum is set.
    datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
    datePickerDialog.show()


}

// fromFormat: the format of the given date; toFormat: the format of the result
fun convertDate(fromFormat: SimpleDateFormat, toFormat: SimpleDateFormat, date: String?): String {
    var resultDate: String = ""
    try {
        @Suppress("NAME_SHADOWING") var date = date
        if (date != null) {
            if (date.isNotEmpty()) {
                date = toFormat.format(fromFormat.parse(date))
                resultDate = date
            }
        }
    } catch (e: Exception) {


    }

    return resultDate
}

fun reportDatePicker(context:Context, tv: TextView, type:String, fromDate:String="", callBack:(String)-> Unit) {
    val calendar = Calendar.getInstance()
    val mYear = calendar[Calendar.YEAR]
    val mMonth = calendar[Calendar.MONTH]
    val mDay = calendar[Calendar.DAY_OF_MONTH]
    // An end picker with no start date opens no dialog and reports "FROM_BLANK" through the
    // callback.
    if (type == "end" && isBlank(fromDate)) {
        callBack("FROM_BLANK")
    }else{
        val datePickerDialog = DatePickerDialog(
            context,
            { view, year, monthOfYear, dayOfMonth ->

                val date = "$dayOfMonth-${monthOfYear + 1}-$year"

                print("Date $date")

                val calcApi = convertDate(COMMON_DATE_FORMAT, API_DATE_FORMAT, date)
                // The view shows the raw "d-M-yyyy" string, but the callback receives MM-dd-yyyy,
                // the form that fromDate must have for a later end pick.
                tv.text = date
                callBack(calcApi)

            }, mYear, mMonth, mDay
        )
        tryCatchBlock {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            if (type == "end" && !isBlank(fromDate)) {
                // fromDate is parsed with API_DATE_FORMAT, so the end picker cannot go before the
                // chosen start date.
                datePickerDialog.datePicker.minDate = setCalMiliSecond(fromDate)
            }
        }
        datePickerDialog.show()
    }

}

fun TextView.datePicker(format: SimpleDateFormat, type:String){

    val calendar = Calendar.getInstance()
    val mYear = calendar[Calendar.YEAR]
    val mMonth = calendar[Calendar.MONTH]
    val mDay = calendar[Calendar.DAY_OF_MONTH]
    val datePickerDialog = DatePickerDialog(
        this.context,
        { view, year, monthOfYear, dayOfMonth ->

            val date = "$dayOfMonth-${monthOfYear + 1}-$year"

            print("Date $date")

            val getDate = convertDate(COMMON_DATE_FORMAT,format,date)

            this.text = getDate

        }, mYear, mMonth, mDay

    )
    // "min" disables past days, "max" disables future days, and any other type leaves the picker
    // unbounded.
    if (type == "min"){
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
    }
    if (type == "max"){
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
    }
    datePickerDialog.show()

}


private fun setCalMiliSecond(date: String): Long {
    val calDate = API_DATE_FORMAT.parse(date)!!
    return calDate.time
}

fun getDateDiff(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
    return try {
        // Counts whole days and truncates the remainder. The result is negative when newDate is
        // earlier, and 0 both for the same day and after any parse failure.
        TimeUnit.DAYS.convert(format.parse(newDate!!).time - format.parse(oldDate!!).time, TimeUnit.MILLISECONDS)
    }catch (e:Exception){
        e.printStackTrace()
        0
    }
}

/**
 * The argument counts minutes: 135 gives "2H 15M", 45 gives "0H 45M", and 120 gives "2H " with a
 * trailing space.
 */
fun toMinutes(duration: Int):String{
    val hours = duration / 60
    val minutes = duration % 60
    val timeString = StringBuilder()
    timeString.append("${hours}H ")
    if (minutes > 0) {
        timeString.append("${minutes}M")
    }
    return timeString.toString()
}

@SuppressLint("NewApi")
fun getDateTitle(dateInput: String?): String {
    var dateTitle = ""
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val today = LocalDate.now()
        // The input must be ISO yyyy-MM-dd. Any date other than today or tomorrow is shown as "dd
        // MMM" in the device's default locale.
        val inputDate = LocalDate.parse(dateInput,DateTimeFormatter.ISO_LOCAL_DATE)

        dateTitle = when {
            today.isEqual(inputDate) -> "Today"
            today.plusDays(1).isEqual(inputDate) -> "Tomorrow"
            else -> inputDate.format(DateTimeFormatter.ofPattern("dd MMM"))
    }
    }else{
        // Below API 26 the input comes back unchanged, and null becomes the text "null".
        dateTitle = "$dateInput"
    }
    return dateTitle
}
