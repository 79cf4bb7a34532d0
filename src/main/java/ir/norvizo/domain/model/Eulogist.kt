/*
 * Describes a eulogist parsed by Gson from JSON keys such as "_id" and "images", and converts it
 * to a Room entity for local storage.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName
import ir.norvizo.data.database.model.EulogistEntity
import ir.norvizo.data.networking.base.RoomMapper

data class Eulogist(
    @SerializedName("_id")
    val id: String,
    @SerializedName("images")
    val image: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("studio_image")
    val studioImage: String? = null
) : RoomMapper<EulogistEntity> {
    /**
     * studioImage is not stored; the entity gets id, image, name and avatar, in that order.
     */
    override fun mapToRoomEntity(): EulogistEntity = EulogistEntity(id,image,name, avatar)
}
