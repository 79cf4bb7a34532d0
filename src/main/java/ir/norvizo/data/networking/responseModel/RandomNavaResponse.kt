/*
 * Describes one random item by its type, link, image and play count, all strings defaulting to
 * empty.
 */
package ir.norvizo.data.networking.responseModel

import com.google.gson.annotations.SerializedName

data class RandomNavaResponse (
    var type : String = "",
    var link : String = "",
    var image : String = "",
    @SerializedName("play_count")
    var playCount : String = "",
)
