/*
 * Reads a JSON object stored in a Room column back into a PoemFormat through Gson; a null column
 * value gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.PoemFormat

class PoemFormatTypeConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): PoemFormat? {
        val type = object : TypeToken<PoemFormat>() {
        }.type
        return gson.fromJson(json, type)
    }
}
