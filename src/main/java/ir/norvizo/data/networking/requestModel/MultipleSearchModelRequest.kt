/*
 * Builds a search request as a list of filter blocks, each pairing one Filter with its own limit
 * and page.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

data class MultipleSearchModelRequest(
    var filters: List<Filters> = arrayListOf()
) {
    /**
     * Gson writes these fields under snake_case keys; type starts as "nava" and both ids stay null
     * until set.
     */
    data class Filter(
        @SerializedName("jalali_date")
        var jalaliDate: List<String?> = arrayListOf(),
        @SerializedName("type")
        var type: String? = "nava",
        @SerializedName("persone_id")
        var personId: String? = null,
        @SerializedName("occasion_id")
        var occasionId: String? = null
    )

    /**
     * Limit and page are strings that default to "15" and "1"; page has no SerializedName, so
     * under Gson's default naming its key is the field name.
     */
    data class Filters(
        @SerializedName("filter")
        var filter: Filter = Filter(),
        @SerializedName("limit")
        var limit: String? = "15",
        var page: String? = "1"
    )
}
