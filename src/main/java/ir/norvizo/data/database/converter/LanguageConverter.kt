/*
 * Reads a JSON object stored in a Room column back into a Language through Gson; a null column
 * value gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Language

class LanguageConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Language? {
        val type = object : TypeToken<Language>() {
        }.type
        return gson.fromJson(json, type)
    }
}
