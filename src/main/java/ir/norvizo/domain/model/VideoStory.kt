/*
 * Gson-mapped story group whose firstObject reads the first inner entry's slider item.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoStory(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("item") val item: SliderModel,
    @SerializedName("items") val items: List<VideoStoryInnerModel>,
    ) {
        val firstObject: SliderModel
            get() = if (items.isNotEmpty()) {
                items[0].item
            } else SliderModel("", "", "", null, false, null)
    }
