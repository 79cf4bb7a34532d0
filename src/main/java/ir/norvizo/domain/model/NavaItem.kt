/*
 * Converts content items between three shapes: the Gson-parsed NavaItem, the GarteRen model and
 * the stored GarteRenEntity. NavaItem holds the JSON mapping, and each extension function copies
 * fields one by one into another shape. Along the way, nullable strings become empty strings, the
 * content type is wrapped in or unwrapped from ContentType, and the like count and liked flag are
 * carried between fields named differently on each side. The download state is set differently by
 * each path: matched by id against another list, passed in as a flag, or copied from GarteRen.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName
import ir.norvizo.data.database.model.GarteRenEntity

/**
 * Gson reads the like count from either the "likeCount" or the "like" key and writes it as
 * "likeCount". The last four properties have no SerializedName, so Gson uses their field names.
 * The var properties (liked, play modes, downloaded, createTime) can be changed after parsing
 * without copying the object.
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
    @SerializedName("related_rows")val relatedRows: List<HomeItemRows<Any?>>? = null,
    @SerializedName("dialect")val dialect: Dialect? = null,
    @SerializedName("videoId")val videoId: String? = null,
    @SerializedName("viewCount")val viewCount: Int? = 0,

    var soundPLayMode: Int = 1,
    var listPlayMode: Boolean = false,

    var downloaded: Boolean = false,
    var createTime: Long = 0,
)

/**
 * Maps each receiver item to a GarteRen, marking it downloaded when an item with the same id is in
 * garteRenList. Each item scans the whole argument list, so the cost grows with the product of the
 * two sizes. Example: receiver [A, B] with argument [B] gives A isDownloaded false and B true.
 */
fun List<NavaItem>.toGarteRenList(garteRenList: List<NavaItem>?): List<GarteRen> {

    // A null argument yields an empty result even when the receiver has items, rather than items
    // marked not downloaded.
    if(garteRenList == null)
        return emptyList()


    return this.map {nava ->

        var check : NavaItem? = null
        // return@forEach only leaves the current lambda call, so the scan goes on and check ends
        // up holding the last match. Only whether check is non-null is used.
        garteRenList.forEach { row ->
            if(row.id == nava.id){
                check = row
                return@forEach
            }
        }
        // Null text fields become empty strings, and a null relatedRows becomes a new empty list.
        // The bare null fills its positional slot between language and occasion.
        GarteRen(
            id = nava.id,
            type = nava.type,
            name = nava.name,
            hijri = nava.hijri.orEmpty(),
            jalali = nava.jalali.orEmpty(),
            language = nava.language,
            null,
            occasion = nava.occasion,
            person = nava.person,
            personeImage = nava.personImage,
            content = nava.content.orEmpty(),
            rhythm = nava.rhythm,
            seen = nava.seen,
            soundId = nava.soundId.orEmpty(),
            styles = nava.styles,
            subject = nava.subject,
            like = nava.likeCount,
            liked = nava.like,
            video = nava.video.orEmpty(),
            year = nava.year,
            contentType = ContentType("", contentType = nava.contentType),
            poemFormat = nava.poemFormat,
            relatedRows = nava.relatedRows ?: mutableListOf(),
            dialect = nava.dialect,
            createTime = nava.createTime,
            videoId = nava.videoId ?: "",
            sound = nava.sound,
            isDownloaded = (check != null),
            description = nava.description,
            shortenedViewCount = nava.shortenedViewCount,
            shortenedLikeCount = nava.shortenedLikeCount
        )
    }


}

/**
 * Rebuilds NavaItem from stored entities, turning a null personImage into an empty string.
 * Properties not passed, such as downloaded, viewCount and the play modes, take their defaults, so
 * downloaded reads false here.
 */
fun List<GarteRenEntity>.toNavaItem(): List<NavaItem> {

    return this.map { nava ->

        NavaItem(
            id = nava.id,
            name = nava.name,
            personImage = nava.personImage ?: "",
            seen = nava.seen,
            soundId = nava.soundId,
            type = nava.type,
            description = nava.description,
            person = nava.person,
            hijri = nava.hijri,
            jalali = nava.jalali,
            language = nava.language,
            occasion = nava.occasion,
            rhythm = nava.rhythm,
            styles = nava.styles,
            subject = nava.subject,
            createTime = nava.createTime,
            year = nava.year,
            sound = nava.sound,
            content = nava.content,
            likeCount = nava.like,
            like = nava.liked,
            video = nava.video,
            contentType = nava.contentType?.name,
            shortenedViewCount = nava.shortenedViewCount,
            shortenedLikeCount = nava.shortenedLikeCount,
            poemFormat = nava.poemFormat,
            relatedRows = nava.relatedRows,
            dialect = nava.dialect,
            videoId = nava.videoId
        )
    }
}

/**
 * Despite its name, this turns NavaItems into GarteRenEntity rows for storage. Every row gets the
 * same isDownloaded flag, true unless told otherwise. seen is filled from viewCount, not from
 * seen, so a viewCount of null stores seen as 0 even if seen is 5. The bare literals fill
 * positional slots in the order the entity constructor expects.
 */
fun List<NavaItem>.toNavaItem(isDownloaded: Boolean = true): List<GarteRenEntity> {

    return this.map { nava ->
        GarteRenEntity(
            id = nava.id,
            hijri = nava.hijri,
            like = nava.likeCount ?: "",
            liked = nava.like,
            "",
            jalali = nava.jalali,
            language = nava.language,
            description = nava.description,
            null,
            name = nava.name,
            occasion = nava.occasion,
            person = nava.person,
            personImage = nava.personImage ?: "",
            content = nava.content,
            rhythm = nava.rhythm,
            seen = nava.viewCount ?: 0,
            soundId = nava.soundId,
            false,
            "",
            styles = nava.styles,
            subject = nava.subject,
            type = nava.type,
            video = nava.video,
            year = nava.year,
            contentType = ContentType("", contentType = nava.contentType),
            poemFormat = nava.poemFormat,
            createTime = nava.createTime,
            relatedRows = nava.relatedRows,
            dialect = nava.dialect,
            videoId = nava.videoId,
            sound = nava.sound,
            isDownloaded = isDownloaded,
            viewCount = nava.viewCount,
            shortenedViewCount = nava.shortenedViewCount,
            shortenedLikeCount = nava.shortenedLikeCount
        )
    }
}

/**
 * Unlike the entity path, this copies the download flag into downloaded. It discards any stored
 * description and builds a new one instead. The subject items and the style items are joined by a
 * bare comma, and the year name follows after a comma and a space; a missing year leaves the text
 * ending in ", ".
 */
fun GarteRen.toNavaItem(): NavaItem {

    return NavaItem(
        id = this.id,
        name = this.name,
        type = this.type,
        description = "${
            this.subject.getItems()}," +
                "${this.styles.getItems() }, ${this.year?.name.orEmpty()}",
        seen = this.seen,
        personImage = this.personeImage ?: "",
        person = this.person,
        hijri = this.hijri ?: "",
        jalali = this.jalali ?: "",
        language = this.language,
        occasion = this.occasion,
        rhythm = this.rhythm,
        styles = this.styles,
        subject = this.subject,
        contentType = this.contentType?.name,
        shortenedViewCount = this.shortenedViewCount,
        shortenedLikeCount = this.shortenedLikeCount,
        likeCount = this.like,
        like = this.liked,
        year = this.year,
        sound = this.sound,
        video = this.video ?: "",
        content = this.content ?: "",
        poemFormat = this.poemFormat,
        relatedRows = this.relatedRows ?: mutableListOf(),
        dialect = this.dialect,
        videoId = this.videoId ?: "",
        soundId = this.soundId ?: "",
        viewCount = this.viewCount,
        downloaded = this.isDownloaded
    )

}
