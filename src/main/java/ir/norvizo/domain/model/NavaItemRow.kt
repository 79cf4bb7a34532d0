/*
 * Holds one named row of NavaItem entries parsed from JSON by Gson and converts it into a
 * RowNavaEntity for Room storage; existOnLocal is a mutable flag that is not passed into the
 * entity.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.data.networking.base.RoomMapper

data class NavaItemRow(
    @SerializedName("name") val name : String ,
    @SerializedName("slug") val slug : String ,
    @SerializedName("automatic") val automatic : Boolean ,
    @SerializedName("content_type") val contentType : String = "" ,
    @SerializedName("items") val items: MutableList<NavaItem>? = mutableListOf(),
    var existOnLocal : Boolean = false
)  : RoomMapper<RowNavaEntity> {
    /**
     * Passes 0 as the entity's first argument and substitutes an empty list when items is null, so
     * the entity never receives null items.
     */
    override fun mapToRoomEntity(): RowNavaEntity {
        return RowNavaEntity(
            0,
            name = name,
            slug = slug ,
            items = items ?: mutableListOf() ,
            automatic = automatic ,
            contentType = contentType
        )


    }
}
