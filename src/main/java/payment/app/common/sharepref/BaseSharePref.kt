/*
 * Stores and reads user session values such as contact, name, email, token, ids and coordinates by
 * key in one private preferences file. Each getter and setter first reopens the file from the
 * given Context, so no setup call is needed. Setters write with commit, which finishes the write
 * before returning. A missing key reads as an empty string, a null set, false or 0, depending on
 * the type.
 */
package payment.app.common.sharepref

import android.content.Context
import android.content.SharedPreferences

object BaseSharePref {

    private const val PREFS_NAME = "basesharepref"

    /**
     * Each key holds one type: reading a key with a getter of another type throws
     * ClassCastException.
     */
    const val USER_CONTACT = "user_contact"
    const val USER_NAME = "user_name"
    const val USER_EMAIL = "user_email"
    const val APP_TOKEN = "token"
    const val LOGIN_ID = "login_id"
    const val USER_ID = "user_id"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"

    /**
     * Reassigned at the start of every method except clearAllPreferences, so it is always set
     * before any read or write.
     */
    private lateinit var sharedPreferences: SharedPreferences

    fun setValue(context: Context, PREF_KEY: String, PREF_VALUE: String) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(PREF_KEY, PREF_VALUE)
        // commit writes to disk synchronously and returns whether it succeeded; that result is
        // dropped here.
        editor.commit()
    }

    fun setIntValue(context: Context, PREF_KEY: String, value: Int) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putInt(PREF_KEY, value)
        editor.commit()
    }

    fun getValue(context: Context, PREF_KEY: String): String {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val getvalue = sharedPreferences.getString(PREF_KEY, "")
        return if (getvalue == null) {
            ""
        } else {
            getvalue
        }
    }


    fun setValue(context: Context, PREF_KEY: String, PREF_VALUE: Set<String>) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putStringSet(PREF_KEY, PREF_VALUE)
        editor.commit()
    }

    /**
     * Returns null rather than an empty set when the key has no stored set.
     */
    fun getValue(context: Context, PREF_KEY: String, temp: String): Set<String>? {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getStringSet(PREF_KEY, null)
    }

    fun setValue(context: Context, PREF_KEY: String, value: Boolean) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean(PREF_KEY, value)
        editor.commit()
    }

    /**
     * The default passed is always false, so a missing key reads as false whatever x is.
     */
    fun getValue(context: Context, PREF_KEY: String, x: Boolean): Boolean {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(PREF_KEY, false)
    }


    fun getIntValue(context: Context, PREF_KEY: String): Int {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(PREF_KEY, 0)
    }


    /**
     * Removes every key in this file, including the session token and ids.
     */
    fun clearAllPreferences(context: Context) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.commit()
    }

}
