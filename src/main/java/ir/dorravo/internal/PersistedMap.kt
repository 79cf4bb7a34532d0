package ir.dorravo.internal

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter

/**
 * A map kept in [preferences] under [key] as JSON. It is read once when created; every change is
 * written back at once.
 */
class PersistedMap<T> internal constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val adapter: JsonAdapter<Map<String, T>>,
    private val map: MutableMap<String, T> = LinkedHashMap(),
) : MutableMap<String, T> by map {

    init {
        preferences.getString(key, null)?.let { json ->
            runCatching { adapter.fromJson(json) }.getOrNull()?.let { map.putAll(it) }
        }
    }

    override fun put(key: String, value: T): T? = map.put(key, value).also { save() }

    override fun putAll(from: Map<out String, T>) {
        map.putAll(from)
        save()
    }

    override fun remove(key: String): T? = map.remove(key).also { save() }

    override fun clear() {
        map.clear()
        save()
    }

    private fun save() {
        preferences.edit().putString(key, adapter.toJson(LinkedHashMap(map))).apply()
    }
}
