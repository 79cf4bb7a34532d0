/*
 * Gson-mapped paginated ticket response, where the nested "tickets" object holds one page of
 * TicketChild entries plus paging counters.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class TicketParentList(
    @SerializedName("tickets")
    val ticket: TicketParent
) {
    /**
     * Gson fills children from the "data" array, and "to" is read as a String rather than a
     * number.
     */
    data class TicketParent(
        @SerializedName("data")
        val children: List<TicketChild>,
        @SerializedName("_id")
        val id: String,
        @SerializedName("phone_model")
        val phoneModel: String,
        @SerializedName("current_page")
        val current_page: Int,
        @SerializedName("total")
        val total: Int,
        @SerializedName("to")
        val to: String
    )
}
