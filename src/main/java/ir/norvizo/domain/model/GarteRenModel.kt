/*
 * Gson model of one sound's detail that also converts itself to a Room entity through RoomMapper,
 * so one object serves both network parsing and local storage. The computed properties give
 * display strings: subject and style names joined by the getItems extension below, and content
 * with null turned into an empty string. getItems accepts any ParentModel list, which is why both
 * the style and the subject lists can be passed to it.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.networking.base.RoomMapper

/**
 * Detail of one sound (user/v1/nava/{id}, and a list item's "detail"); it shares its keys with
 * NavaItem. isDownloaded and createTime are kept only on this device.
 */
data class GarteRen(
    @SerializedName("_id") val id: String,
    @SerializedName("type") val type: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("hijri") val hijri: String? = null,
    @SerializedName("jalali_date") val jalali: String? = null,
    @SerializedName("language") val language: Language? = null,
    @SerializedName("melody") val melody: Melody? = null,
    @SerializedName("occasion") val occasion: Occasion? = null,
    @SerializedName("persone") val person: Person? = null,
    @SerializedName("persone_image") var personeImage: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("rhythm") val rhythm: Rhythm? = null,
    @SerializedName("seen") val seen: Int = 0,
    @SerializedName("sound_id") val soundId: String? = null,
    @SerializedName("is_stream") val isStream: Boolean = false,
    @SerializedName("voice_stream") val voiceStreamOnline: String? = null,
    @SerializedName("style") val styles: List<Style>? = null,
    @SerializedName("subject") val subject: List<Subject>? = null,
    @SerializedName(value = "likeCount", alternate = ["like"]) val like: String = "0",
    @SerializedName("liked") var liked: Boolean = false,
    @SerializedName("video_id") val video: String? = null,
    @SerializedName("year") val year: Year? = null,
    @SerializedName("content_type_ref") val contentType: ContentType? = null,
    @SerializedName("poem_format") val poemFormat: PoemFormat? = null,
    @SerializedName("related_rows") val relatedRows: List<HomeItemRows<Any?>>? = null,
    @SerializedName("dialect") val dialect: Dialect? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("sound") val sound: Sound? = null,
    var isDownloaded: Boolean = false,
    var createTime: Long = 0,
    @SerializedName("viewCount") val viewCount: Int? = null,
    @SerializedName("shortenedViewCount") val shortenedViewCount: String = "",
    @SerializedName("shortenedLikeCount") val shortenedLikeCount: String = "",
    @SerializedName("description") val description: String? = null
) : RoomMapper<GarteRenEntity> {
    // Recomputed on each read from the current subject list; a null or empty list gives an empty
    // string.
    val subjectsName: String get() = subject.getItems()
    val styleName: String get() = styles.getItems()
    val contentText: String get() = content.orEmpty()

    // Arguments are positional and in a different order from this class's fields (description and
    // like move, and a fixed empty string goes fifth), so they must follow GarteRenEntity's
    // constructor; same-typed neighbours would swap silently if either order changed. isDownloaded
    // and createTime are stored as well.
    override fun mapToRoomEntity(): GarteRenEntity = GarteRenEntity(
        id, hijri, like, liked, "", jalali, language, description, melody, name, occasion, person,
        personeImage, content, rhythm, seen, soundId, isStream, voiceStreamOnline, styles, subject, type,
        video, year, contentType, poemFormat, createTime, relatedRows, dialect, videoId, sound, isDownloaded,
        viewCount, shortenedViewCount, shortenedLikeCount
    )
}

// Joins the names of the given models, separated by " ,"
fun List<ParentModel>?.getItems(): String {
    val list = this
    // Example: names A, B, C give " A ,B ,C"; a null or empty list gives "".
    var result = ""
    if (!list.isNullOrEmpty()) {
        for (model in list) {
            // The first element gets a leading space instead of the " ," separator.
            if (list.indexOf(model) == 0) {
                // indexOf finds the first equal element, so a later element equal to the first
                // also lands here and gets the space, not the separator.
                result += " " + model.name
                continue
            }
            // A null name is appended as the text null, since string concatenation turns null into
            // that word.
            result += " ," + model.name
        }
    }
    return result
}
