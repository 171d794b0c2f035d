/*
 * Standalone checks for email, password, letters-only text and an 18-plus birth date.
 */
@file:JvmName("ValidationUtilsKt")

package payment.app.common.cutils.compose.validation

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import payment.app.common.cutils.Print

fun String.isValidEmail(): Boolean {
    val emailRegex = Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+")
    return this.matches(emailRegex)
}

fun String.isValidPassword():Boolean{
    // At least 8 Char consist of 1 capital 1 small 1 digit 1 special char
    val regex = Regex("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[@\$!%*#?&])[A-Za-z\\d@\$!%*#?&]{8,}\$")
    return this.matches(regex)
}

fun isValidText(
    text: String
):Boolean{
    // Only the letters A–Z in either case, with at least one, so empty text or spaces fail.
    val regex = Regex("[a-zA-Z]+")
    return text.matches(regex)
}

fun isValidDOB(
    day: String,
    month: String,
    year: String
):Boolean{
    // Non-numeric parts, or impossible dates such as month 13 or day 31 in a 30-day month, throw
    // here and end in false.
    return try {
        if (day.isNotEmpty() && month.isNotEmpty() && year.isNotEmpty() ) {
            val pickDate = LocalDateTime(
                year = year.toInt(),
                monthNumber = month.toInt(),
                dayOfMonth = day.toInt(),
                hour = 0,
                minute = 0
            )
            val currentDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            // The picked date must be at least 18 years before now; on 29 February the cutoff is
            // 28 February, as the year 18 back has no leap day.
            val minDate = currentDateTime.date.minus(18, DateTimeUnit.YEAR)
            val minDateTime = LocalDateTime(
                year = minDate.year,
                monthNumber = minDate.monthNumber,
                dayOfMonth = minDate.dayOfMonth,
                hour = currentDateTime.hour,
                minute = currentDateTime.minute
            )
            // The picked date sits at midnight, while the cutoff keeps the current hour and
            // minute, so someone turning 18 today already passes.
            pickDate <= minDateTime
        } else {
            false
        }
    }catch (e:Exception){
        Print.log("Invalid Date")
        false
    }
}
