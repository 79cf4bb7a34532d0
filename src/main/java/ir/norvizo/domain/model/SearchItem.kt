/*
 * Holds one search result parsed by Gson from JSON, with nested person, sound and optional detail
 * objects. It extends BaseObservable so data binding can watch its sound play mode.
 */
package ir.norvizo.domain.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class SearchItem(

    @SerializedName("_id")
    val id: String,
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("description")
    val description: String,
    @SerializedName("detail")
    val detail: GarteRen?,
    @SerializedName("name")
    val name: String,
    @SerializedName("persone")
    val persone: Person,
    @SerializedName("like")
    val likeCount: Int?,
    @SerializedName("persone_image")
    val personeImage: String,
    @SerializedName("seen")
    val seen: String? = "0",
    @SerializedName("sound")
    val sound: Sound,
    @SerializedName("sound_id")
    val soundId: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("video_id")
    val videoId: String

)  : BaseObservable() {
    /**
     * This is declared in the class body, so it is left out of the data class's equals, hashCode,
     * copy and toString. It starts at 1.
     */
    var soundPLayMode = 1
        set(value) {
            // The value is stored before the change notice, so bound views that read the property
            // on notification get the new mode.
            field = value
            // 3 is the generated binding id of this property
            notifyPropertyChanged(3)
        }
}
