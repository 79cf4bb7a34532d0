/*
 * Gson maps a paginated person listing: the JSON object under "persons" becomes Persons.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class SubjectPersons(
    @SerializedName(
        "persons"
    ) val persons: Persons
) {
    /**
     * One page of results: "data" fills items with Master entries, and the other fields are the
     * page counters sent with that page.
     */
    data class Persons(
        @SerializedName("current_page") val currentPage: Int,
        @SerializedName("data") val items: List<Master>,
        @SerializedName("per_page") val perPage: Int,
        @SerializedName("to") val to: Int,
        @SerializedName("total") val total: Int
    )
}
