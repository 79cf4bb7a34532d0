package ir.norvizo.domain.model

import android.content.Context
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.app.utils.isPlayableSource
import ir.norvizo.app.utils.resolvePlayableUrl
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.utils.Constant
import ir.norvizo.playerImplementation.models.Song
import java.util.concurrent.TimeUnit

/**
 * If a context is given, it must resolve to a MainActivity, or the cast throws.
 * showPlayerFragment(false) is called once, before any item is mapped.
 */
fun List<NavaItem>.toSongList(context: Context? = null): List<Song> {
    if (context != null) {
        (context.findActivity() as MainActivity).showPlayerFragment(false)
    }

    return this.map { nava ->

        val songLength = convertDateToLong(nava.sound?.playtimeString)

        // Stream items use the online URL only when it is a playable source, otherwise an empty
        // path. Other items build the path from the sound address, soundId and the voices base
        // URL.
        Song(
            duration = songLength, id = nava.id, filePath = if (nava.isStream)
                nava.voiceStreamOnline?.takeIf { it.isPlayableSource() } ?: ""
            else nava.sound?.address.resolvePlayableUrl(nava.soundId,Constant.voicesUrl),
            trackName = nava.name,
            albumId = 5.toLong(),
            artistId = 5.toLong(),
            albumName = "",
            size = this.size,
            updateDate = 1390,
            artistName = nava.person?.name,
            imagePath = "${Constant.imagesUrl}${nava.personImage}",
            albumArtist = nava.person?.name ?: "",
            personId = nava.person?.id,
            description = nava.description?.replace("| null",""),
            like = nava.like,
            inTag = nava.content,
            isStream = nava.isStream,
            occasion = nava.occasion?.name,
            viewCount = nava.seen, likeCount = nava.likeCount, type = nava.type
            , shortenedViewCount = nava.shortenedViewCount, shortenedLikeCount = nava.shortenedLikeCount
        )

    }
}

/**
 * Converts "H:MM:SS" or "MM:SS" to milliseconds. For example, "1:02:03" is 3723 s, or 3,723,000
 * ms, and "4:05" is 245,000 ms. Any other number of parts gives 0. Only the whole string is
 * trimmed, so a part with spaces or non-digits throws NumberFormatException.
 */
private fun convertDateToLong(playtimeString: String?): Long {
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


/**
 * A null lookup list gives an empty result even when the receiver has items.
 */
fun List<NavaItem>.toGarteRenList(garteRenList: List<NavaItem>?): List<GarteRen> {

    if(garteRenList == null)
        return emptyList()


    return this.map {nava ->

        var check : NavaItem? = null
        // return@forEach only ends the current iteration, so every row is scanned. Only whether
        // some row shares the id is used, and that sets isDownloaded.
        garteRenList.forEach { row ->
            if(row.id == nava.id){
                check = row
                return@forEach
            }
        }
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
            date = nava.createTime,
            videoId = nava.videoId ?: "",
            voice = nava.sound,
            isDownloaded = (check != null),
            description = nava.description,
            shortenedViewCount = nava.shortenedViewCount,
            shortenedLikeCount = nava.shortenedLikeCount
        )
    }


}

/**
 * The entity's like count maps to likeCount and its liked flag maps to like. A null personImage
 * becomes "".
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
 * Every entity is marked downloaded unless false is passed. seen falls back to 0 when viewCount is
 * null, and a null likeCount is stored as "".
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

fun GarteRen.toNavaItem(): NavaItem {

    return NavaItem(
        id = this.id,
        name = this.name,
        type = this.type,
        description = "${
            this.subject.getItems()}," +
                "${this.styles.getItems() }, ${this.year?.name}",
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
        isDownloaded = this.isDownloaded
    )

}
