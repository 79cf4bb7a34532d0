package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A studio row: its style, the subjects that have sounds of it and their persons.
 */
data class NavaStudioModel(
    @SerializedName("styleId") val styleId: String,
    @SerializedName("subjects") val subjects: List<Subject>? = null,
    @SerializedName("persons") val persons: List<Eulogist>? = null
) {
    data class Subject(
        @SerializedName("_id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("image") val image: String? = null,
        @SerializedName("subjectIds") val subjectIds: List<String> = ArrayList()
    )
}
