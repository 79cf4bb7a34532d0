/*
 * Models a story entry parsed by Gson from JSON, holding an optional single image link item and
 * optional titled groups of video story items.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoListStoryModel(
  @SerializedName("_id")
  val id: String,
  @SerializedName("content_type")
  val contentType: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("slug")
  val slug: String,
  @SerializedName("item")
  val item: Item?,
  @SerializedName("items")
  val items: List<SubjectItem>?,
) {

  data class Item(
    @SerializedName("image")
    val image: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("type")
    val type: String,
  )

  /**
   * A group whose title may be absent; Kotlin callers that omit items get an empty list.
   */
  data class SubjectItem(
    @SerializedName("items")
    val items: List<VideoStoryItem> = ArrayList(),
    @SerializedName("title")
    val title: String?,
  )
}
