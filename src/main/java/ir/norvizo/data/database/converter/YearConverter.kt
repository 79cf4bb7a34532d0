/*
 * Reads a JSON object stored in a Room column back into a Year through Gson; a null column value
 * gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Year

class YearConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Year? {
        val type = object : TypeToken<Year>() {
        }.type
        return gson.fromJson(json, type)
    }
}
