/*
 * Gson page of meeting series: the items under "data", the total count and the last page number.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class MeetingSeriesPagination (
    @SerializedName("data")var items : MutableList<MeetingSeries> = mutableListOf<MeetingSeries>(),
    @SerializedName("total")var total : Int,
    @SerializedName("last_page")var lastPage : Int
)
