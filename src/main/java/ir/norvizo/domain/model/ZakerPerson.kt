/*
 * Maps a person record from JSON. The imageTest field has no SerializedName, so Gson matches it by
 * its own field name.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class ZakerPerson(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageId")
    val imageId: String?=null,
    @SerializedName("lastName")
    val lastName: String,
    val imageTest : Int,
)
