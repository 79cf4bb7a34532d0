package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import ir.norvizo.domain.model.CacheTimeModel

/**
 * Stores the home page's cache times as one JSON column.
 */
class PaginationConverter {
    val gson = Gson()

    @TypeConverter
    fun fromCacheTime(cacheTime: CacheTimeModel): String = gson.toJson(cacheTime)

    @TypeConverter
    fun toCacheTime(json: String): CacheTimeModel = gson.fromJson(json, CacheTimeModel::class.java)
}
