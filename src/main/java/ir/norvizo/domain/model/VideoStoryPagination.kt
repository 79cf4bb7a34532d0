/*
 * Gson-mapped page of VideoStoryItem results with overall item and page counts.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class VideoStoryPagination(
    @SerializedName("data") val `data`: List<VideoStoryItem>,
    @SerializedName("total_items") val totalItems: Int,
    @SerializedName("total_pages") val totalPages: Int
)
