/*
 * Models a Gson-parsed JSON response that wraps one page of a person's videos: the outer object
 * holds only the page, the page holds its number, the total count and its items, and each item
 * nests the stored video's file metadata.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoPerson(
  @SerializedName("videos")
  val videos: Videos,
) {

  data class Videos(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("data")
    val videoItem: List<VideoItem>,
    @SerializedName("total")
    val total: Int,
  ) {

    /**
     * One video entry; the JSON key persone_id, spelled that way, is what fills personId, and
     * title may be null.
     */
    data class VideoItem(
      @SerializedName("cover")
      val cover: String,
      @SerializedName("_id")
      val id: String,
      @SerializedName("persone_id")
      val personId: String,
      @SerializedName("video")
      val video: Video,
      @SerializedName("title")
      val title: String?,
      @SerializedName("link")
      val link: String,
      @SerializedName("is_horizon")
      val isHorizon: Boolean,
    ) {

      /**
       * File metadata of the stored video, including its master playlist, available resolutions
       * and server list.
       */
      data class Video(
        @SerializedName("ftpDirectory")
        val ftpDirectory: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("length")
        val length: Double,
        @SerializedName("masterPlaylist")
        val masterPlaylist: String,
        @SerializedName("originalName")
        val originalName: String,
        @SerializedName("resolutions")
        val resolutions: List<Resolution>,
        @SerializedName("servers")
        val servers: List<String>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("videoType")
        val videoType: String,
      )
    }
  }
}
