/*
 * Holds one bookmarked item as Gson builds it from JSON, each property bound to its snake_case
 * key, plus one observable property for data binding. Only soundId is declared nullable.
 */
package ir.norvizo.domain.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Data class equals, hashCode and copy use only constructor properties, so soundPLayMode is
 * neither compared nor copied; BaseObservable supplies the change notification.
 */
data class BookmarkModel(

    @field:SerializedName("content")
    val content: String,

    @field:SerializedName("content_list_ids")
    val contentListIds: List<String>,

    @field:SerializedName("created_at")
    val createdAt: String,

    @field:SerializedName("_id")
    val id: String,

    @field:SerializedName("jalali")
    val jalali: String,

    @field:SerializedName("language_id")
    val languageId: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("occasion_id")
    val occasionId: String,

    @field:SerializedName("persone_id")
    val personeId: String,

    @field:SerializedName("persone_image")
    val personeImage: String,

    @field:SerializedName("row_slugs")
    val rowSlugs: List<String>,

    @field:SerializedName("sound_id")
    val soundId: String?,

    @field:SerializedName("style_ids")
    val styleIds: List<String>,

    @field:SerializedName("subject_ids")
    val subjectIds: List<String>,

    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("updated_at")
    val updatedAt: String,

    @field:SerializedName("year_id")
    val yearId: String
) : BaseObservable() {
    var soundPLayMode = 1
        set(value) {
            // Storing before notifying lets the binding read the new value when it reacts.
            field = value
            // 3 is the generated binding id of this property
            notifyPropertyChanged(3)
        }
}
