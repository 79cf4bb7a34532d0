/*
 * Reads a JSON object stored in a Room column back into a Dialect through Gson; a null column
 * value gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Dialect

class DialectConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Dialect? {
        val type = object : TypeToken<Dialect>() {
        }.type
        return gson.fromJson(json, type)
    }
}
