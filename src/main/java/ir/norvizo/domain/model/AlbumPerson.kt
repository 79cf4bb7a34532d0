/*
 * Gson model for a paged album list nested under an "albums" key.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class AlbumPerson(
    @SerializedName("albums")
    val albums:Albums
) {
    data class Albums(
        @SerializedName("current_page")
        val currentPage:Int,
        @SerializedName("data")
        val albumItems:List<AlbumModel>,
        @SerializedName("total")
        val total : Int
    )
}
