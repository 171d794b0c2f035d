/*
 * Persists remitter details and other simple values in one private SharedPreferences file, with
 * string, int, boolean and string-set getters and setters plus a full clear. Each accessor looks
 * up the file again from the given Context and stores it in the lateinit field, so no setup call
 * is needed first. Writes use commit(), which blocks the calling thread until the write finishes;
 * its result is ignored.
 */
package payment.app.moneytransfer.sharepref

import android.content.Context
import android.content.SharedPreferences

object  DmtSharePref {
    private const val PREFS_NAME = "dmtsharepref"

    /**
     * Overwritten by each accessor before use; clearAllPreferences does not touch it.
     */
    private lateinit var sharedPreferences: SharedPreferences

    const val XDMT_REMITER_MOBILE = "xdmt_remitter_mobile"
    const val XDMT_REMITER_NAME = "xdmt_remitter_name"

    fun setValue(context: Context, key: String, `val`: String) {
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        val editor = sharedPreferences.edit()
        editor.putString(key, `val`)
        editor.commit()
    }

    fun setIntValue(context: Context, key: String, `val`: Int) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        val editor = sharedPreferences.edit()
        editor.putInt(key, `val`)
        editor.commit()
    }

    fun getValue(context: Context, key: String): String {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        // A missing key yields the empty default. The elvis only satisfies Kotlin's nullable
        // platform type.
        val `val` = sharedPreferences.getString(key, "")
        return `val` ?: ""
    }

    fun setValue(context: Context, key: String, `val`: Set<String>) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        val editor = sharedPreferences.edit()
        editor.putStringSet(key, `val`)
        editor.commit()
    }

    /**
     * The temp argument is ignored and only selects this overload. A missing key returns null.
     */
    fun getValue(context: Context, key: String, temp: String): Set<String>? {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        val `val` = sharedPreferences.getStringSet(key, null)
        return `val`
    }

    fun setValue(context: Context, key: String, `val`: Boolean) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        val editor = sharedPreferences.edit()
        editor.putBoolean(key, `val`)
        editor.commit()
    }


    /**
     * x is ignored and only selects this overload. The result defaults to false, not to x.
     */
    fun getValue(context: Context, key: String, x: Boolean): Boolean {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        val `val` = sharedPreferences.getBoolean(key, false)
        return `val`
    }

    /**
     * A missing key reads as 0, so a stored 0 cannot be told apart from no value.
     */
    fun getIntValue(context: Context, key: String): Int {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

        val `val` = sharedPreferences.getInt(key, 0)
        return `val`
    }


    /**
     * This is to clear all the preferences
     * @param context
     */
    fun clearAllPreferences(context: Context) {
        val editor = context.getSharedPreferences(PREFS_NAME, 0).edit()
        editor.clear()
        editor.commit()
    }
}
