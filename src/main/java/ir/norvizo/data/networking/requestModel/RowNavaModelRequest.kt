/*
 * Holds paging, sort and filter parameters for a list request, defaulting to page 1 of 15 items.
 */
package ir.norvizo.data.networking.requestModel

data class RowNavaModelRequest(
    var slug: String = "",
    var limit: String = "15",
    var page: String = "1",
    var saveToDb: Boolean = false,
    var type: String = "",
    val personId: String? = null,
    val order: String = "",
    val sort: String = "",
)
