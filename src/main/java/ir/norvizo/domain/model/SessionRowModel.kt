/*
 * Describes one named row of content, identified by "_id", whose items are SliderModel entries.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A row whose JSON has no "items" key gets null here, not an empty list.
 */
data class SessionRowModel(
    @SerializedName("_id")
    val id: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("items")
    val items: List<SliderModel>?
)
