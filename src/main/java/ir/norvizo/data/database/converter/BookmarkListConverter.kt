/*
 * Reads a JSON string stored in a Room column back into a List of NavaItem through Gson; a null
 * column value gives null.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.NavaItem

class BookmarkListConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToSubSubject(json: String?): List<NavaItem>? {
        // The anonymous TypeToken subclass keeps the List element type, so Gson builds NavaItem
        // objects rather than plain maps.
        val type = object : TypeToken<List<NavaItem>>() {
        }.type
        return gson.fromJson(json, type)
    }
}
