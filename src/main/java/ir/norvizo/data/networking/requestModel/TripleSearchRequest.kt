/*
 * Gson request body for a search, sending limit and page as strings beside a nested filters object
 * that carries the keyword, a type defaulting to all, and a filter block.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

data class TripleSearchRequest(
    @SerializedName("limit")
    var limit: String = "15",
    @SerializedName("page")
    var page: String = "1",
    @SerializedName("filters")
    var filters: Filter = Filter(),
) {
    data class Filter(
        @SerializedName("keyword")
        var keyword: String? = null,
        @SerializedName("type")
        var type: String = "all",
        @SerializedName("filter")
        var filterSound: FilterSound = FilterSound(),
    ) {
        /**
         * Serialized under the filter key; its type defaults to nava, apart from the outer type of
         * all.
         */
        data class FilterSound(
            val type: String = "nava"
        )
    }
}
