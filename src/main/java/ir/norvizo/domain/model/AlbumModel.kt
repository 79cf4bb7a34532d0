/*
 * Gson model for one album; image may be null, and id is read from the "_id" key.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class AlbumModel(
    @SerializedName("_id")
    val id:String,
    @SerializedName("image")
    val image:String?,
    @SerializedName("name")
    val name:String
)
