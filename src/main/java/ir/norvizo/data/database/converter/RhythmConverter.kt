/*
 * Room reads a stored JSON column back into one Rhythm through Gson; a null or empty column gives
 * null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Rhythm

class RhythmConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Rhythm? {
        val type = object : TypeToken<Rhythm>() {
        }.type
        return gson.fromJson(json, type)
    }
}
