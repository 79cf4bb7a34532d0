/*
 * Gson-mapped response describing a named song collection: its status code, id, image id, playlist
 * flag and the songs it holds.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class SongPackage(

    @SerializedName("code")
    val code: Int,

    @SerializedName("id")
    val id: String,

    @SerializedName("imageId")
    val imageId: String,

    @SerializedName("isPlayList")
    val isPlayList: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("songs")
    val songs: List<Song>
)
