/*
 * Rebuilds a stored JSON array as a list of NoteBookContentEntity, whose elements may be null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.data.database.model.NoteBookContentEntity

class NoteBookConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String): List<NoteBookContentEntity?> {
        // The TypeToken subclass keeps the element type that Gson needs.
        val type = object : TypeToken<List<NoteBookContentEntity?>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
