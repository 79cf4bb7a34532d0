/*
 * Reads a JSON object stored in a Room column back into a ContentType through Gson; a null column
 * value gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.ContentType

class ContentTypeConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): ContentType? {
        val type = object : TypeToken<ContentType>() {
        }.type
        return gson.fromJson(json, type)
    }
}
