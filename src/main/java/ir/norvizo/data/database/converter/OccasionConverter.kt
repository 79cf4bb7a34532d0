/*
 * Reads a JSON object stored in a Room column back into an Occasion through Gson; a null column
 * value gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Occasion

class OccasionConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Occasion? {
        val type = object : TypeToken<Occasion>() {
        }.type
        return gson.fromJson(json, type)
    }
}
