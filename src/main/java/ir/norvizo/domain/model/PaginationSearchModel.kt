package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One page of sounds (favorites, search, filters) with the total count.
 */
data class PaginationSearchModel(
    @SerializedName("data") val itemList: MutableList<NavaItem> = mutableListOf(),
    @SerializedName("total") val totalItems: Int = 0,
    @SerializedName("total_pages") val totalPages: Int = 0
)
