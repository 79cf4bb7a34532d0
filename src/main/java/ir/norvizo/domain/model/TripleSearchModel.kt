/*
 * Gson-mapped combined search result grouping sound matches, subjects and persons, each empty or
 * null by default.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class TripleSearchModel(
    @SerializedName("sounds")
    val navaItems: PaginationSearchModel? = null,
    @SerializedName("subjects")
    val subjects: List<Subject> = mutableListOf(),
    @SerializedName("persons")
    val persons: List<Eulogist> = mutableListOf()
)
