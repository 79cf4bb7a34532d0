/*
 * Rebuilds a stored JSON array as a list of LogChildModel through Gson, with no reverse
 * conversion.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.data.networking.requestModel.LogChildModel

class LogConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String): List<LogChildModel> {
        // Keeps the generic type that erasure would drop.
        val type = object : TypeToken<List<LogChildModel>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
