package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class from JSON. "likeCount" also accepts the key "like". Since id and
 * personImage have no defaults, there is no no-arg constructor, so Gson skips the Kotlin defaults
 * and a missing key leaves even a non-null field null. The last four fields have no annotation, so
 * Gson matches them by their own names.
 */
data class NavaItem(
    @SerializedName("_id")val id: String,
    @SerializedName("name")val name: String = "",
    @SerializedName("persone_image")val personImage: String,
    @SerializedName("seen")val seen: Int = 0,
    @SerializedName("sound_id")val soundId: String? = "",
    @SerializedName("is_stream")val isStream: Boolean = false,
    @SerializedName("voice_stream")val voiceStreamOnline: String? = "",
    @SerializedName("type")val type: String = "",
    @SerializedName("video_id")val video: String? = "",
    @SerializedName("description")val description: String? = "",
    @SerializedName("persone")val person: Person? = null,
    @SerializedName("sound")val sound: Sound? = null,
    @SerializedName("content")val content: String? = "",
    @SerializedName(value = "likeCount", alternate = ["like"])val likeCount: String = "0",
    @SerializedName("liked")var like: Boolean = false,
    @SerializedName("detail")val detail: GarteRen? = null,
    @SerializedName("hijri")val hijri: String? = null,
    @SerializedName("jalali_date")val jalali: String? = null,
    @SerializedName("shortenedViewCount")val shortenedViewCount: String = "",
    @SerializedName("shortenedLikeCount")val shortenedLikeCount: String = "",
    @SerializedName("language")val language: Language? = null,
    @SerializedName("occasion")val occasion: Occasion? = null,
    @SerializedName("rhythm")val rhythm: Rhythm? = null,
    @SerializedName("style")val styles: List<Style>? = null,
    @SerializedName("subject")val subject: List<Subject>? = null,
    @SerializedName("year")val year: Year? = null,
    @SerializedName("content_type")val contentType: String? = null,
    @SerializedName("poem_format")val poemFormat: PoemFormat? = null,
    @SerializedName("related_rows")val relatedRows: List<HomeItemRows<Any>>? = null,
    @SerializedName("dialect")val dialect: Dialect? = null,
    @SerializedName("videoId")val videoId: String? = null,
    @SerializedName("viewCount")val viewCount: Int? = 0,

    var soundPLayMode: Int = 1,
    var listPlayMode: Boolean = false,

    var downloaded: Boolean = false,
    var createTime: Long = 0,
)
