package ir.norvizo.data.networking.responseModel

import com.google.gson.annotations.SerializedName

import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow

/**
 * The paging fields default to 1, so a response that lacks them reads as page 1 of 1.
 */
data class DownloadedNavaResponse(
    @SerializedName("current_page")
    val currentPage: Int = 1,
    @SerializedName("data")
    val itemList: MutableList<Data> = mutableListOf(),
    @SerializedName("total")
    val total: Int = 1,
    @SerializedName("total_page")
    val totalPage: Int = 1
) {
    /**
     * Every field is nullable, so an entry may lack any key; row and sound reuse domain models
     * directly.
     */
    data class Data(
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("model_id")
        val modelId: String?,
        @SerializedName("row")
        val row: NavaItemRow?,
        @SerializedName("sound")
        val sound: NavaItem?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("user_id")
        val userId: String?
    )
}
