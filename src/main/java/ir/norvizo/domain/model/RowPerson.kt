/*
 * Gson wrapper for a paged "rows" response: current page, total count, and HomeItemRows of
 * NavaItem read from "data".
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class RowPerson(
    @SerializedName("rows")
    val navaItems: NavaItems
) {
    data class NavaItems(
        @SerializedName("current_page")
        val currentPage: Int,
        @SerializedName("data")
        val items: List<HomeItemRows<NavaItem>>,
        @SerializedName("total")
        val total: Int
    )
}
