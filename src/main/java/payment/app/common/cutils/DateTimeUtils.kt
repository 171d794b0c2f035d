/*
 * Holds a fixed set of English-locale SimpleDateFormat patterns shared across the app, and
 * converts a date string from whichever pattern it matches into a chosen output format.
 * convertDateTimeFormat asks getDateTimeFormat to detect the input pattern. That method tests the
 * formats in a fixed order through isValidDateFormat and takes the first one that round-trips the
 * string exactly. The instances are single shared objects, so every caller parses and formats with
 * them.
 */
package payment.app.common.cutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale.ENGLISH

object DateTimeUtils {
    /**
     * The ENGLISH locale fixes the month names for MMM, the day names for EEEE and the AM/PM
     * marker for aa, whatever the device language is.
     */
    val SIMPLE_DT_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", ENGLISH)

    val GLOBAL_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ENGLISH)

    val GLOBAL_DATE_FORMAT2: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm:aa", ENGLISH)

    val GLOBAL_DATE_FORMAT3: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", ENGLISH)

    val API_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("MM-dd-yyyy", ENGLISH)
    val SHOW_TIME_FORMAT2: SimpleDateFormat = SimpleDateFormat("hh:mm aa", ENGLISH)
    val SHOWING_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", ENGLISH)
    val SHOWING_DATE_FORMAT1: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", ENGLISH)

    val STATEMENT_HEADER_SHOWING_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("dd MMM", ENGLISH)

    val SHOWING_DATE_FORMAT2: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", ENGLISH)
    val SHOWING_DATE_FORMAT3: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", ENGLISH)
    val SHOWING_DATE_FORMAT4: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy | hh:mm aa", ENGLISH)
    val SHOWING_DATE_FORMAT5: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", ENGLISH)

    val COMMON_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", ENGLISH)
    val COMMON_DATE_FORMAT2: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", ENGLISH)
    val COMMON_DATE_FORMAT3: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", ENGLISH)
    val COMMON_DATE_FORMAT4: SimpleDateFormat =
        SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSSSSS", ENGLISH)
    val COMMON_DATE_FORMAT5: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", ENGLISH)
    val COMMON_DATE_FORMAT6: SimpleDateFormat = SimpleDateFormat("yyyy MMM dd", ENGLISH)
    val COMMON_DATE_FORMAT7: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", ENGLISH)
    val DAY_FORMAT: SimpleDateFormat = SimpleDateFormat("EEEE, dd MMM yyyy", ENGLISH)
    val DATE_TIME_FORMAT: SimpleDateFormat =
        SimpleDateFormat("dd MMM yyyy hh:mm aa", ENGLISH)
    val ONLY_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("dd", ENGLISH)
    val ONLY_MONTH_FORMAT: SimpleDateFormat = SimpleDateFormat("MM", ENGLISH)
    val DATE_MONTH_FORMAT: SimpleDateFormat = SimpleDateFormat("dd MMM", ENGLISH)
    val ONLY_YEAR_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy", ENGLISH)

    /**
     * Returns the first format below whose round trip reproduces the date exactly, so order
     * decides ties: a string shaped yyyy-MM-dd HH:mm:ss goes to SIMPLE_DT_FORMAT before any later
     * pattern is tried. When nothing matches, including an empty string, it falls back to
     * GLOBAL_DATE_FORMAT rather than null. Null comes only when an exception other than
     * ParseException escapes a check.
     */
    fun getDateTimeFormat(date: String): SimpleDateFormat? {
        return try {
            when {
                isValidDateFormat(SIMPLE_DT_FORMAT, date) -> SIMPLE_DT_FORMAT
                isValidDateFormat(GLOBAL_DATE_FORMAT, date) -> GLOBAL_DATE_FORMAT
                isValidDateFormat(COMMON_DATE_FORMAT2, date) -> COMMON_DATE_FORMAT2
                isValidDateFormat(GLOBAL_DATE_FORMAT2, date) -> GLOBAL_DATE_FORMAT2
                isValidDateFormat(GLOBAL_DATE_FORMAT3, date) -> GLOBAL_DATE_FORMAT3
                isValidDateFormat(API_DATE_FORMAT, date) -> API_DATE_FORMAT
                isValidDateFormat(SHOW_TIME_FORMAT2, date) -> SHOW_TIME_FORMAT2
                isValidDateFormat(SHOWING_DATE_FORMAT, date) -> SHOWING_DATE_FORMAT
                isValidDateFormat(SHOWING_DATE_FORMAT1, date) -> SHOWING_DATE_FORMAT1
                isValidDateFormat(
                    STATEMENT_HEADER_SHOWING_DATE_FORMAT,
                    date
                ) -> STATEMENT_HEADER_SHOWING_DATE_FORMAT
                isValidDateFormat(SHOWING_DATE_FORMAT2, date) -> SHOWING_DATE_FORMAT2
                isValidDateFormat(SHOWING_DATE_FORMAT3, date) -> SHOWING_DATE_FORMAT3
                isValidDateFormat(SHOWING_DATE_FORMAT4, date) -> SHOWING_DATE_FORMAT4
                isValidDateFormat(SHOWING_DATE_FORMAT5, date) -> SHOWING_DATE_FORMAT5
                isValidDateFormat(COMMON_DATE_FORMAT, date) -> COMMON_DATE_FORMAT
                isValidDateFormat(COMMON_DATE_FORMAT3, date) -> COMMON_DATE_FORMAT3
                isValidDateFormat(COMMON_DATE_FORMAT4, date) -> COMMON_DATE_FORMAT4
                isValidDateFormat(COMMON_DATE_FORMAT5, date) -> COMMON_DATE_FORMAT5
                isValidDateFormat(DAY_FORMAT, date) -> DAY_FORMAT
                isValidDateFormat(DATE_TIME_FORMAT, date) -> DATE_TIME_FORMAT
                isValidDateFormat(ONLY_DATE_FORMAT, date) -> ONLY_DATE_FORMAT
                isValidDateFormat(ONLY_MONTH_FORMAT, date) -> ONLY_MONTH_FORMAT
                isValidDateFormat(DATE_MONTH_FORMAT, date) -> DATE_MONTH_FORMAT
                isValidDateFormat(ONLY_YEAR_FORMAT, date) -> ONLY_YEAR_FORMAT
                isValidDateFormat(COMMON_DATE_FORMAT6, date) -> COMMON_DATE_FORMAT6
                isValidDateFormat(COMMON_DATE_FORMAT7, date) -> COMMON_DATE_FORMAT7
                else -> GLOBAL_DATE_FORMAT
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Throws if the input fits no pattern: parsing with the GLOBAL_DATE_FORMAT fallback fails with
     * a ParseException, and a null detected format makes date!! throw a NullPointerException.
     * Otherwise the same instant is rendered in dateFormat; for example, input shaped dd-MM-yyyy
     * with SHOWING_DATE_FORMAT comes out as dd MMM yyyy with an English month abbreviation.
     */
    fun convertDateTimeFormat(dateTimeString: String, dateFormat: SimpleDateFormat): String {
        val inputFormat = getDateTimeFormat(dateTimeString)
        Print.log("convertDateTimeFormat inputFormat ${inputFormat?.toPattern()} outFormat ${dateFormat.toPattern()}")
        val date = inputFormat?.parse(dateTimeString)
        return dateFormat.format(date!!)
    }

    /**
     * Parsing alone is not enough, because parse reads only a prefix and accepts loosely written
     * fields. Formatting the parsed value back and comparing it rejects trailing text and unpadded
     * fields: a day written as 5 formats back as 05 and fails against dd. A ParseException means
     * even the prefix did not fit.
     */
    private fun isValidDateFormat(sdf: SimpleDateFormat, value: String): Boolean {
        return try {
            value == sdf.format(sdf.parse(value))
        } catch (ex: ParseException) {
            false
        }
    }
}
