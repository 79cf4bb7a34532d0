/*
 * Holds the whole home payload (rows, cache timing and page number) and turns it into a
 * HomeModelEntity through RoomMapper for storage in Room.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

import ir.norvizo.data.database.model.HomeModelEntity
import ir.norvizo.data.networking.base.RoomMapper

/**
 * @property rows contain all items of home
 *
 */

data class HomeModel(
        @SerializedName("rows") val rows: MutableList<HomeItemRows<Any?>>,
        @SerializedName("cacheTime") val cacheTime: CacheTimeModel,
        @SerializedName("page") val page: Int? = 1,
        var pageName: String? = ""

) : RoomMapper<HomeModelEntity> {
    /**
     * The id is always 1, so every mapped home payload gets the same key, and pageName is a var
     * that callers may set after parsing.
     */
    override fun mapToRoomEntity(): HomeModelEntity {
        return HomeModelEntity(
                id = 1,
                rows = rows,
                cacheTime = cacheTime,
                page = page,
                pageName = pageName

        )
    }
}
