/*
 * Describes the JSON body for editing a nava entry: Gson writes each property under the key in its
 * @SerializedName, so Kotlin names can differ from the keys sent, e.g. personId goes out as
 * "persone_id" and formatId as "poem_format_id". id, name, method, type, seen, contentListIds,
 * imageIds and rowSlugs are non-null; every other property, including styleIds and subjectIds, may
 * be null.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

/**
 * contentType is the only property with a default value and no annotation, so callers may leave it
 * out, and default Gson naming sends it as "contentType" with the value "nava".
 */
data class EditNavaAdminModel(

    @SerializedName("content")
     var content: String?,
    @SerializedName("content_list_ids")
     var contentListIds: List<String>,
    @SerializedName("dialect_id")
     var dialectId: String?,
    @SerializedName("hijri")
     var hijri: String?,

    @SerializedName("_id")
     var id: String,
    @SerializedName("image_ids")
     var imageIds: List<String>,

    @SerializedName("jalali")
     var jalali: String?,
    @SerializedName("language_id")
     var languageId: String?,

    @SerializedName("melody_id")
     var melodyId: String?,

    @SerializedName("_method")
     var method: String,

    @SerializedName("name")
     var name: String,

    @SerializedName("occasion_id")
     var occasionId: String?,

    @SerializedName("persone_id")
     var personId: String?,

    @SerializedName("persone_image")
     var personImage: String?,

    @SerializedName("rhythm_id")
     var rhythmId: String?,

    @SerializedName("row_slugs")
     var rowSlugs: List<String>,

    @SerializedName("seen")
     var seen: Int,

    @SerializedName("sound_id")
     var soundId: String?,

    @SerializedName("style_ids")
     var styleIds: List<String>?,

    @SerializedName("subject_ids")
     var subjectIds: List<String>?,

    @SerializedName("type")
     var type: String,
    @SerializedName("video_id")
     var videoId: String?,
    @SerializedName("year_id")
     var yearId: String?,
    @SerializedName("poem_format_id")
     var formatId: String?,

        var contentType: String = "nava"
)
