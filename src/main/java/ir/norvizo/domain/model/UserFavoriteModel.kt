/*
 * Gson-mapped favorite list with an id, name, type, optional scope, sound ids and contents, which
 * converts itself into a UserFavoriteEntity for Room storage.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName
import ir.norvizo.data.database.model.UserFavoriteEntity
import ir.norvizo.data.networking.base.RoomMapper

data class UserFavoriteModel(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("sound_ids")
    val sounds: List<String>? = mutableListOf(),
    @SerializedName("contents")
    val contents: List<NavaItem>? = mutableListOf(),
): RoomMapper<UserFavoriteEntity> {
    /**
     * Arguments are positional and follow the entity's constructor order; only contents is passed,
     * so the sound ids are not part of the entity built here.
     */
    override fun mapToRoomEntity(): UserFavoriteEntity = UserFavoriteEntity(
        id,
        name,
        type,
        scope,
        contents
    )
}
