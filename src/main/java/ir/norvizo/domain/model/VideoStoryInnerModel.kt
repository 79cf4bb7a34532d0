/*
 * Gson-mapped inner story entry; VideoStory.firstObject returns the item of the first one.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoStoryInnerModel(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("item") val item: SliderModel
)
