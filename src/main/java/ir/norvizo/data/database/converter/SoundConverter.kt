/*
 * Reads a JSON object stored in a Room column back into a Sound through Gson; a null column value
 * gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Sound

class SoundConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Sound? {
        val type = object : TypeToken<Sound>() {
        }.type
        return gson.fromJson(json, type)
    }
}
