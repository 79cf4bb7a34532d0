/*
 * Reads a JSON array stored in a Room column back into a List of Subject through Gson; a null
 * column value gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Subject

class ListSubjectConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): List<Subject>? {
        // The anonymous TypeToken keeps the Subject element type, so Gson does not produce plain
        // maps.
        val type = object : TypeToken<List<Subject>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
