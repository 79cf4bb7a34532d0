/*
 * Reads a JSON object stored in a Room column back into a Melody through Gson; a null column value
 * gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Melody

class MelodyConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Melody? {
        val type = object : TypeToken<Melody>() {
        }.type
        return gson.fromJson(json, type)
    }
}
