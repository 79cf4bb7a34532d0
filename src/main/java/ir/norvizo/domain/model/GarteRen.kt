package ir.norvizo.domain.model

import ir.norvizo.app.utils.isPlayableSource
import ir.norvizo.app.utils.resolvePlayableUrl
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.utils.Constant
import ir.norvizo.playerImplementation.models.Song
import java.util.concurrent.TimeUnit

fun GarteRen.toEditGarteRen(): EditNavaAdminModel {
    // Arguments are positional and must follow EditNavaAdminModel's constructor order; the three
    // list slots start empty.
    return EditNavaAdminModel(
        this.content,
        ArrayList(),
        this.dialect?.id,
        this.hijri,
        this.id,
        ArrayList(),
        this.jalali,
        this.language?.id,
        this.melody?.id,
        "PUT",
        this.name,
        this.occasion?.id,
        this.person?.id,
        this.personeImage,
        this.rhythm?.id,
        ArrayList(),
        this.seen,
        this.soundId,
        this.styles?.map { it.id },
        this.subject?.map { it.id },
        this.type,
        this.videoId,
        this.year?.id,
        this.poemFormat?.id
    )
}

// Joins the names of the given models, separated by " ,"
fun getItems(list: List<ParentModel>?): String {
    // Example: names A, B, C give " A ,B ,C"; a null or empty list gives "".
    var result = ""
    if (!list.isNullOrEmpty()) {
        for (model in list) {
            // The first element gets a leading space instead of the " ," separator.
            if (list.indexOf(model) == 0) {
                result += " " + model.name
                continue
            }
            result += " ," + model.name
        }
    }
    return result
}

// Convert "mm:ss" → milliseconds
private fun convertDateToLong(dateStr: String?): Long {
    // The literal "null" is treated like a missing duration.
    if (dateStr.isNullOrEmpty() || dateStr == "null") return 0L
    val parts = dateStr.trim().split(":")
    // Only "mm:ss" is accepted; "h:mm:ss" or a bare number gives 0, and non-numeric parts make
    // toLong throw.
    if (parts.size != 2) return 0L
    val minutes = parts[0].toLong()
    val seconds = parts[1].toLong()
    // Example: "03:25" gives 3 * 60 + 25 = 205 seconds, so 205000 ms.
    val total = minutes * 60 + seconds
    return TimeUnit.SECONDS.toMillis(total)
}

/**
 * Extension on GarteRen to produce a playable SongModel
 */
fun GarteRen.toSongModel(artist: String = ""): Song =
    Song(
        id = this.id,
        title = this.name,
        index = 1,
        queueId = 1,
        duration = convertDateToLong(this.sound?.playtimeString),
        url = if (this.isStream) {
            // A stream source that fails isPlayableSource becomes an empty URL.
            this.voiceStreamOnline?.takeIf { isPlayableSource(it) }.orEmpty()
        } else {
            resolvePlayableUrl(this.sound?.address, this.soundId, Constant.voicesUrl)
        },
        albumId = 1,
        genreId = 1,
        fileName = "",
        artist = this.person?.id,
        this.content ?: "",
        "",
        image = Constant.imagesUrl + this.personeImage,
        artistTitle = this.person?.name,
        liked = this.liked,
        isStream = this.isStream,
        content = this.content,
        type = this.type
    )

/**
 * Called with no arguments, Kotlin picks this overload over the one with a default artist.
 */
fun GarteRen.toSongModel(): Song {
    val albumTitle = when {
        // Without a description, the album title becomes "first style | first subject | year".
        !this.description.isNullOrBlank() -> this.description
        else -> buildString {
            val styles = this@toSongModel.styles
            append(if (!styles.isNullOrEmpty()) styles[0].name else "")
            append(" | ")
            val subject = this@toSongModel.subject
            append(if (!subject.isNullOrEmpty()) subject[0].name else "")
            append(" | ")
            append(this@toSongModel.year?.name)
        }
    }

    return Song(
        id = this.id,
        title = this.name,
        index = 1,
        queueId = 1,
        duration = convertDateToLong(this.sound?.playtimeString),
        url = if (this.isStream) {
            this.voiceStreamOnline?.takeIf { isPlayableSource(it) }.orEmpty()
        } else {
            resolvePlayableUrl(this.sound?.address, this.soundId, Constant.voicesUrl)
        },
        albumId = 5,
        genreId = 5,
        fileName = "",
        artist = this.person?.id,
        this.person?.name.orEmpty(),
        albumTitle,
        image = Constant.imagesUrl + this.personeImage,
        artistTitle = this.person?.name,
        liked = this.liked,
        isStream = this.isStream,
        content = this.content,
        occasion = this.occasion?.name,
        seenCount = this.seen,
        likesCount = this.like,
        type = this.type,
        shortenedViewCount = this.shortenedViewCount,
        shortenedLikeCount = this.shortenedLikeCount
    )
}
