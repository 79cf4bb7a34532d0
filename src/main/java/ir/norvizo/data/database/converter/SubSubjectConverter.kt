/*
 * Room reads a stored JSON array back into a list of Subject.SubSubject through Gson; the
 * TypeToken keeps the element type that erasure would otherwise drop.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.Subject

class SubSubjectConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String): List<Subject.SubSubject> {
        val type = object : TypeToken<List<Subject.SubSubject>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
