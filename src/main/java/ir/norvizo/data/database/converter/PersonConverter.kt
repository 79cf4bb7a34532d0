/*
 * Reads a JSON object stored in a Room column back into a Person through Gson; a null column value
 * gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Person

class PersonConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): Person? {
        val type = object : TypeToken<Person>() {
        }.type
        return gson.fromJson(json, type)
    }
}
