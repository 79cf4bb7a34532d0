/*
 * Flatter Gson model of a search result, with no person, detail or video fields.
 */
package ir.norvizo.domain.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Here soundPLayMode is a constructor property, so it counts in equality and copy. Changing it
 * notifies no observers.
 */
data class SearchItemModel(

    @SerializedName("_id")
    val id: String,
    @SerializedName("content")
    val content: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("like")
    val likeCount: Int?,
    @SerializedName("persone_image")
    val personeImage: String,
    @SerializedName("seen")
    val seen: Int?,
    @SerializedName("sound_id")
    val soundId: String?,
    @SerializedName("sound")
    val sound: Sound?,
    var soundPLayMode: Int = 1
) : BaseObservable()
