/*
 * Keeps app settings in one private SharedPreferences store and offers typed getters, setters and
 * generic key access over it. Member methods delegate to companion helpers that take the wrapper
 * and read or write its prefs field, so every key shares that store. Login state is derived from
 * whether a non-empty token is stored. The companion also holds two date helpers that share a
 * year-month-day string format: currentDate produces it and daysBetween parses it.
 */
package ir.norvizo.data.sharedPreferences

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.edit
import java.util.Calendar
import java.util.TimeZone

class SharedPreferences(context: Context) {
    fun getLanguage(): String {
        // A non-null default means a missing key yields "fa"; the !! only narrows the platform
        // type.
        return prefs.getString("App_language", "fa")!!
    }

    val prefs: android.content.SharedPreferences =
        context.getSharedPreferences("ir.norvizo", Context.MODE_PRIVATE)

    val defaultPrefs: android.content.SharedPreferences =
        context.getSharedPreferences("", Context.MODE_PRIVATE)

    fun getDeviceId(): String {
        return getStringOrDefault(this, "deviceId")
    }

    fun isNightMode() = prefs.getBoolean("nightMode", false)

    fun getToken() = getStringOrDefault(this, "token")
    fun getUser() = getStringOrDefault(this, "user")
    /**
     * A missing token reads as "" and so counts as logged out; any non-empty stored token counts
     * as logged in.
     */
    fun isLoggedIn() = getToken().isNotEmpty()


    fun setLastPageNumberRow(value: String) = setString(this, "lastPageNumberRow", value)

    fun setUser(value: String) = setString(this, "user", value)
    fun saveUser(value: String) = setUser(value)
    fun getUserJson() = getUser()

    val preferences: android.content.SharedPreferences get() = prefs
    val loginStatus get() = isLoggedIn()
    var passFirstStart: Boolean
        get() = prefs.getBoolean("passFirstStart", false)
        set(value) = setBoolean(this, "passFirstStart", value)

    fun isCreatorMode() = prefs.getBoolean("isCreatorMode", false)
    fun setLastPosition(value: String) = setString(this, "lastPosition", value)

    fun getString(key: String, defaultValue: String = "") = getStringOrDefault(this, key, defaultValue)
    fun getStringInString(key: String) = getString(key)
    fun putString(key: String, value: String) = setString(this, key, value)
    fun putInt(key: String, value: Int) = setInt(this, key, value)
    fun putBoolean(key: String, value: Boolean) = setBoolean(this, key, value)
    /**
     * The three-argument call resolves to the companion helper, not to this two-argument member,
     * so it does not recurse; setInt and setBoolean below work the same way.
     */
    fun setString(key: String, value: String) = setString(this, key, value)
    fun setInt(key: String, value: Int) = setInt(this, key, value)
    fun setBoolean(key: String, value: Boolean) = setBoolean(this, key, value)


    companion object {
        fun getStringOrDefault(
            preferences: SharedPreferences,
            key: String,
            defaultValue: String = ""
        ): String {
            return preferences.prefs.getString(key, defaultValue)!!
        }


        // The androidx edit extension applies by default, so later reads see the value at once
        // while the disk write may still be pending.
        @SuppressLint("CommitPrefEdits")
        fun setInt(preferences: SharedPreferences, key: String, value: Int) {
            preferences.prefs.edit {
                putInt(key, value)
            }
        }

        @SuppressLint("CommitPrefEdits")
        fun setBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
            preferences.prefs.edit {
                putBoolean(key, value)
            }
        }

        @SuppressLint("CommitPrefEdits")
        fun setString(preferences: SharedPreferences, key: String, value: String) {
            preferences.prefs.edit {
                putString(key, value)
            }
        }

        /**
         * this fun can get date by string
         */
        fun currentDate(): String {
            // Uses the device's default time zone and adds one because Calendar months start at
            // zero; nothing is zero-padded, so month 3 day 5 ends in "-3-5".
            val calendar = Calendar.getInstance()
            return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
        }

        /**
         * this fun can diff two date by string
         */
        fun daysBetween(d1: String, d2: String): Int {
            // Each string needs at least three numeric dash-separated parts, or the indexing or
            // toInt throws.
            val date1 = d1.split("-")
            val date2 = d2.split("-")
            // UTC has no daylight-saving shifts, so every day is exactly 86400000 ms and the
            // division below stays exact.
            val cal1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal1.set(date1[0].toInt(), date1[1].toInt() - 1, date1[2].toInt(), 0, 0, 0)
            // set() keeps the current milliseconds, so they are zeroed to put both instants on
            // whole days.
            cal1.set(Calendar.MILLISECOND, 0)
            val cal2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal2.set(date2[0].toInt(), date2[1].toInt() - 1, date2[2].toInt(), 0, 0, 0)

            cal2.set(Calendar.MILLISECOND, 0)
            // Positive when d2 is later, negative when earlier; dates 48 hours apart give
            // 172800000 / 86400000 = 2.
            return ((cal2.timeInMillis - cal1.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
        }


    }
}
