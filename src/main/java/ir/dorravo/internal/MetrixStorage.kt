package ir.dorravo.internal

import android.content.Context
import com.squareup.moshi.Types
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's persisted values, in its own shared preferences file.
 */
class MetrixStorage(context: Context, private val moshi: MetrixMoshi) {
    private val preferences = context.getSharedPreferences("metrix_sdk_storage", Context.MODE_PRIVATE)

    /** A string property stored under [key]; it reads [default] while nothing is stored. */
    fun storedString(key: String, default: String): ReadWriteProperty<Any?, String> =
        object : ReadWriteProperty<Any?, String> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): String =
                preferences.getString(key, default) ?: default

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
                preferences.edit().putString(key, value).apply()
            }
        }

    /** An int property stored under [key]; it reads [default] while nothing is stored. */
    fun storedInt(key: String, default: Int): ReadWriteProperty<Any?, Int> =
        object : ReadWriteProperty<Any?, Int> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Int = preferences.getInt(key, default)

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                preferences.edit().putInt(key, value).apply()
            }
        }

    fun <T> createStoredMap(key: String, valueType: Class<T>): PersistedMap<T> =
        PersistedMap(
            preferences, key,
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, valueType))
        )
}
