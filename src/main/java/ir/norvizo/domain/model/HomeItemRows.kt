/*
 * Describes one home-screen row that Gson reads from JSON: a content type, its name and sort
 * values, text and background colors, an optional single slider item and a list of child items of
 * type T.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Since contentType has no default, Gson cannot use a no-argument constructor here, so these
 * defaults hold only for rows built in Kotlin code, and keys missing from the JSON leave fields
 * null.
 */
data class HomeItemRows<T>(

        @SerializedName("_id") val id: String? = "",
        @SerializedName("content_type") val contentType: String,
        @SerializedName("name") val name: String = "",
        @SerializedName("sort") val sort: String? = "",
        @SerializedName("order") val order: String? = "",
        @SerializedName("slug") val slug: String? = "",
        @SerializedName("textColor") val textColor: String? = "#000",
        @SerializedName("backColor") val backColor: String? = "#000",
        @SerializedName("image") val imageBackground: String? = "",
        @SerializedName("item") val item: SliderModel? = null,
        @SerializedName("items") val children: List<T> = arrayListOf(),
        @SerializedName("position") val position: Int = 0
)
