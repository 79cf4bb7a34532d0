/*
 * Keeps settings as strings in a persisted map, refreshes them from the entry service, and parses
 * them on read. fetchConfig merges the response into the store and reports success or retry to the
 * task result. initializeReporting schedules a periodic fetch whose interval is itself read from
 * the store. Typed getters read through getNonEmptyString, so a missing or empty entry returns the
 * caller's default, and an unparsable value is logged as a warning and also yields the default.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import ir.dorravo.api.EntryServiceProvider
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.tasks.ConfigFetchTask
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.days
import ir.dorravo.utils.common.millis

internal class MetrixConfig(
    private val taskScheduler: TaskScheduler,
    private val networkCourier: EntryServiceProvider,
    private val moshi: MetrixMoshi,
    storage: MetrixStorage,
) {

    /**
     * Every value is stored as String under "sdk-config", so each typed getter parses from this
     * text.
     */
    private val config = storage.createStoredMap("sdk-config", String::class.java)

    /**
     * putAll merges rather than replaces, so keys missing from a new response keep their earlier
     * values. A failed call asks for a retry through result.retry().
     */
    internal fun fetchConfig(result: TaskResult) {
        networkCourier.entryService.getConfig(
            MetrixInternals.appId,
            "2.7.0",
            200070099
        ).callBy(
            onResponse = { newConfig ->
                Mlog.debug("Config", "New SDK config was retrieved successfully.", "Config" to newConfig)
                config.putAll(newConfig)
                result.success()
            },
            onFailure = { ex ->
                Mlog.error("Config", "Failure trying to get SDK config. Scheduling a retry.", ex)
                result.retry()
            }
        )
    }

    fun getAllConfig(): PersistedMap<String> {
        return config
    }

    fun getString(key: String, defaultValue: String): String {
        return config[key] ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = getNonEmptyString(key) ?: return defaultValue
        // Only "true" or "false" in any letter case pass, so "TRUE" gives true. Values such as "1"
        // or "yes" are logged and yield the default.
        return if (value.equals("true", ignoreCase = true) || value.equals("false", ignoreCase = true))
            value.toBoolean()
        else {
            logInvalidValue(key, value, "boolean")
            defaultValue
        }
    }

    fun getInteger(key: String, defaultValue: Int): Int {
        val value = getNonEmptyString(key) ?: return defaultValue
        // "42" gives 42. "4.2", or a number beyond Int range, fails toIntOrNull and yields the
        // default.
        return value.toIntOrNull() ?: run {
            logInvalidValue(key, value, "integer")
            defaultValue
        }
    }

    fun getIntegerList(key: String, defaultValue: List<Int> = emptyList()): List<Int> {
        val value = getNonEmptyString(key) ?: return defaultValue
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(type)

        // Malformed JSON throws and returns the default from the catch. A JSON null parses to null
        // and falls back through the elvis.
        return try {
            adapter.fromJson(value)
        } catch (e: Exception) {
            logInvalidValue(key, value, "integer list")
            return defaultValue
        } ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        val value = getNonEmptyString(key) ?: return defaultValue
        return value.toLongOrNull() ?: run {
            logInvalidValue(key, value, "long")
            defaultValue
        }
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        val value = getNonEmptyString(key) ?: return defaultValue
        return value.toFloatOrNull() ?: run {
            logInvalidValue(key, value, "float")
            defaultValue
        }
    }

    fun <T> getObject(key: String, valueType: Class<T>, defaultValue: T): T {
        return getObject(key, defaultValue, moshi.adapter(valueType))
    }

    fun <T> getObject(key: String, defaultValue: T, adapter: JsonAdapter<T>): T {
        val value = getNonEmptyString(key) ?: return defaultValue
        return try {
            // A JSON null also gives the default here, but without logging a warning.
            adapter.fromJson(value) ?: defaultValue
        } catch (e: Exception) {
            logInvalidValue(key, value, "object")
            defaultValue
        }
    }

    fun <T> getObjectList(
        key: String,
        type: Class<T>,
        defaultValue: List<T> = emptyList(),
    ): List<T> {
        val value = getNonEmptyString(key) ?: return defaultValue
        val adapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, type))
        return try {
            adapter.fromJson(value)
        } catch (e: Exception) {
            logInvalidValue(key, value, "object list")
            return defaultValue
        } ?: defaultValue
    }

    fun <T> getObjectList(
        key: String,
        type: Class<T>,
        defaultValue: List<T> = emptyList(),
        adapter: JsonAdapter<T>?,
    ): List<T> {
        // A non-null adapter is first registered for type through moshi.enhance. The other
        // overload then asks moshi for a List adapter of that element type.
        adapter?.let { moshi.enhance { it.add(type, adapter) } }
        return getObjectList(key, type, defaultValue)
    }

    fun getStringList(key: String, defaultValue: List<String> = emptyList()): List<String> {
        val value = getNonEmptyString(key) ?: return defaultValue
        val adapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
        return try {
            adapter.fromJson(value)
        } catch (e: Exception) {
            logInvalidValue(key, value, "string list")
            return defaultValue
        } ?: defaultValue
    }

    fun getTime(key: String, defaultValue: Time): Time {
        val value = getNonEmptyString(key) ?: return defaultValue
        // The stored number is passed to millis. A non-numeric value such as "1h" is logged as an
        // invalid long and the default is returned.
        return value.toLongOrNull()?.let { millis(it) } ?: run {
            logInvalidValue(key, value, "long")
            defaultValue
        }
    }

    internal fun initializeReporting() {
        // The interval is read only when scheduling, and falls back to days(1L) if
        // configUpdateInterval is missing or invalid.
        taskScheduler.schedulePeriodicTask(
            ConfigFetchTask.Periodic(
                getTime("configUpdateInterval", days(1L))
            )
        )
    }

    /**
     * Turns both a missing key and an empty stored string into null. Every getter except getString
     * treats null as "use the default".
     */
    private fun getNonEmptyString(key: String): String? {
        val value = getString(key, "")
        return value.ifEmpty {
            null
        }
    }

    private fun logInvalidValue(key: String, value: String, valueType: String) {
        Mlog.warn(
            "Config",
            "There was an invalid $valueType value in the config store",
            "key" to key,
            "value" to value
        )
    }
}
