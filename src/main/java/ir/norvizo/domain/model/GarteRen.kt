/*
 * Converts GarteRen and NavaItem records into player Song objects and an edit request model, and
 * turns "H:M:S" or "M:S" playtime text into milliseconds. Each Song's duration comes from
 * convertPlaytimeToLong. Its data URL is either the online stream address, kept only when
 * isPlayableSource accepts it, or the result of resolvePlayableUrl over the sound address, the
 * sound id and the voices base URL. The composer field carries the image base URL joined with the
 * person image name.
 */
package ir.norvizo.domain.model

import ir.norvizo.app.utils.isPlayableSource
import ir.norvizo.app.utils.resolvePlayableUrl
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import android.content.Context
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.data.utils.Constant
import ir.norvizo.playerImplementation.models.Song
import java.util.concurrent.TimeUnit

/**
 * Fills EditNavaAdminModel by position, so the argument order must follow its constructor's
 * parameter order. It sends the method string "PUT", passes three new empty lists and takes only
 * ids from nested objects; mapNotNull drops styles whose id is null.
 */
fun GarteRen.toEditGarteRen(): EditNavaAdminModel {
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
        this.styles?.mapNotNull { it.id },
        this.subject?.map { it.id },
        this.type,
        this.videoId,
        this.year?.id,
        this.poemFormat?.id
    )
}

/**
 * Extension on GarteRen to produce a playable SongModel
 */
fun GarteRen.toSongModel(artist: String = ""): Song =
    Song(
        id = this.id,
        title = this.name,
        duration = convertPlaytimeToLong(this.sound?.playtimeString),
        data = if (this.isStream) {
            this.voiceStreamOnline?.takeIf { isPlayableSource(it) }.orEmpty()
        } else {
            resolvePlayableUrl(this.sound?.address, this.soundId, Constant.voicesUrl)
        },
        albumId = 1,
        artistId = this.person?.id,
        albumArtist = this.content ?: "",
        albumName = "",
        composer = Constant.imagesUrl + this.personeImage,
        artistName = this.person?.name,
        liked = this.liked,
        onlineStream = this.isStream,
        content = this.content,
        type = this.type
    )

/**
 * A call with no argument resolves to this overload, because Kotlin prefers a candidate that needs
 * no default values over the artist variant.
 */
fun GarteRen.toSongModel(): Song {
    // Uses the description when it has text. Otherwise it joins the first style name, the first
    // subject name and the year name with " | ", leaving a segment empty when it is missing, so a
    // subject "X" with nothing else gives " | X | ".
    val albumTitle = when {
        !this.description.isNullOrBlank() -> this.description
        else -> buildString {
            val styles = this@toSongModel.styles
            append(if (!styles.isNullOrEmpty()) styles[0].name else "")
            append(" | ")
            val subject = this@toSongModel.subject
            append(if (!subject.isNullOrEmpty()) subject[0].name else "")
            append(" | ")
            append(this@toSongModel.year?.name.orEmpty())
        }
    }

    return Song(
        id = this.id,
        title = this.name,
        duration = convertPlaytimeToLong(this.sound?.playtimeString),
        data = if (this.isStream) {
            this.voiceStreamOnline?.takeIf { isPlayableSource(it) }.orEmpty()
        } else {
            resolvePlayableUrl(this.sound?.address, this.soundId, Constant.voicesUrl)
        },
        albumId = 5,
        artistId = this.person?.id,
        albumArtist = this.person?.name.orEmpty(),
        albumName = albumTitle,
        composer = Constant.imagesUrl + this.personeImage,
        artistName = this.person?.name,
        liked = this.liked,
        onlineStream = this.isStream,
        content = this.content,
        occasion = this.occasion?.name,
        seen = this.seen,
        likeCount = this.like,
        type = this.type,
        shortenedViewCount = this.shortenedViewCount,
        shortenedLikeCount = this.shortenedLikeCount
    )
}

/**
 * When a context is given, the activity found from it is cast to MainActivity and
 * showPlayerFragment(false) is called on it before mapping. A null context only maps the list.
 */
fun List<NavaItem>.toSongList(context: Context? = null): List<Song> {
    if (context != null) {
        (context.findActivity() as MainActivity).showPlayerFragment(false)
    }

    return this.map { nava ->

        val songLength = convertPlaytimeToLong(nava.sound?.playtimeString)

        // The description has every literal "| null" occurrence removed before it is stored.
        Song(
            duration = songLength, id = nava.id, data = if (nava.isStream)
                nava.voiceStreamOnline?.takeIf { isPlayableSource(it) } ?: ""
            else resolvePlayableUrl(nava.sound?.address, nava.soundId, Constant.voicesUrl),
            title = nava.name,
            albumId = 5L,
            albumName = "",
            artistName = nava.person?.name,
            composer = "${Constant.imagesUrl}${nava.personImage}",
            albumArtist = nava.person?.name ?: "",
            artistId = nava.person?.id,
            description = nava.description?.replace("| null",""),
            liked = nava.like,
            content = nava.content,
            onlineStream = nava.isStream,
            occasion = nava.occasion?.name,
            seen = nava.seen, likeCount = nava.likeCount, type = nava.type
            , shortenedViewCount = nava.shortenedViewCount, shortenedLikeCount = nava.shortenedLikeCount
        )

    }
}

/**
 * Returns milliseconds: "1:02:03" gives 3723 seconds, which is 3723000 ms, and "4:05" gives
 * 245000. Null, the text "null" or any other number of parts gives 0. A part that is not a whole
 * number makes toLong throw NumberFormatException.
 */
fun convertPlaytimeToLong(playtimeString: String?): Long {
    var oneMin: Long = 0
    var totalTime: Long = 0
    if (playtimeString != null && playtimeString != "null") {

        val myArray = playtimeString.trim().split(":")
        when (myArray.size) {
            3 -> {
                totalTime += (myArray[0].toLong() * 3600)
                oneMin += (myArray[1].toLong() * 60)
                totalTime += oneMin
                totalTime += (myArray[2].toLong())
            }
            2 -> {
                totalTime += (myArray[0].toLong() *  60)
                totalTime += (myArray[1].toLong())
            }
            else -> {
                totalTime = 0L
            }
        }
        return TimeUnit.SECONDS.toMillis(totalTime)
    }
    return totalTime
}
