/*
 * Converts in-memory Song lists into the two database row types, for the playing queue and the
 * original queue. Each conversion copies the same set of fields one by one. Two string helpers
 * follow. toPersianDate shifts each ASCII digit by its offset onto the Persian zero and leaves
 * other characters alone. playtimeToSeconds multiplies the running total by 60 before adding each
 * part, so "45" gives 45 and a null input gives 0.
 */
package ir.norvizo.app.utils.extentions

import ir.norvizo.data.database.model.OriginalPlayingQueue
import ir.norvizo.data.database.model.PlayingQueue
import ir.norvizo.playerImplementation.models.Song

/**
 * Produces one PlayingQueue row per song, in the same order; an empty list gives an empty result.
 * The song's id becomes the row id.
 */
fun ArrayList<Song>.toPlayingQueue():ArrayList<PlayingQueue>{
    // Presized to the input size, since exactly one row is added per song.
    val list = ArrayList<PlayingQueue>(size)
    forEach {
        // Each Song field is copied by name; a field added to Song reaches the database only if it
        // is listed here.
        list.add(
            PlayingQueue(
                id = it.id,
                title = it.title,
                trackNumber =  it.trackNumber,
                year = it.year,
                duration = it.duration,
                data = it.data,
                dateModified = it.dateModified,
                albumId = it.albumId,

                albumName = it.albumName,
                artistId = it.artistId,
                artistName = it.artistName,
                composer = it.composer,
                liked = it.liked,
                likeCount = it.likeCount,
                onlineStream = it.onlineStream,
                courseSound = it.courseSound,
                albumArtist = it.albumArtist,
                type = it.type,
                shortenedViewCount = it.shortenedViewCount,
                shortenedLikeCount = it.shortenedLikeCount
            )
        )

    }
    return list
}
/**
 * Same mapping as toPlayingQueue but into OriginalPlayingQueue rows; the two field lists must be
 * kept in step.
 */
fun ArrayList<Song>.toOriginalPlayingQueue():ArrayList<OriginalPlayingQueue>{
    val list = ArrayList<OriginalPlayingQueue>(size)
    // Order is kept, so row i corresponds to song i.
    forEach {
        list.add(
            OriginalPlayingQueue(

                id = it.id,
                title = it.title,
                trackNumber =  it.trackNumber,
                year = it.year,
                duration = it.duration,
                data = it.data,
                dateModified = it.dateModified,
                albumId = it.albumId,

                albumName = it.albumName,
                artistId = it.artistId,
                artistName = it.artistName,
                composer = it.composer,
                liked = it.liked,
                likeCount = it.likeCount,
                onlineStream = it.onlineStream,
                courseSound = it.courseSound,
                albumArtist = it.albumArtist,
                type = it.type,
                shortenedViewCount = it.shortenedViewCount,
                shortenedLikeCount = it.shortenedLikeCount

            )
        )

    }
    return list
}

/** A server date such as "1402/05/12" written with Persian digits: "۱۴۰۲/۰۵/۱۲". */
fun String.toPersianDate(): String = map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")

/**
 * A "mm:ss" or "hh:mm:ss" play time in seconds, e.g. "01:02:05" gives 3725; parts that are not
 * numbers count as 0.
 */
fun playtimeToSeconds(playtime: String?): Long =
    playtime?.split(":")?.fold(0L) { total, part -> total * 60 + (part.trim().toLongOrNull() ?: 0L) } ?: 0L
