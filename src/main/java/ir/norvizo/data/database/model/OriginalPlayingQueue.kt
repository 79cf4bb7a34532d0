package ir.norvizo.data.database.model

import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.playerImplementation.models.Song

/**
 * Holds the same fields as PlayingQueue, one for one, and maps to Song the same way; keep the two
 * in step when a field changes.
 */
data class OriginalPlayingQueue constructor(
    val id: String,
    val title: String,
    val track: Int,
    val year: Int,
    val duration: Long,
    val date: String,
    val dateModified: Long,
    val albumId: Long,
    val album: String,
    val artistId: String?,
    val artist: String?,
    val composer: String?,
    val liked: Boolean,
    val likeCount: String,
    val isOnlineStream: Boolean,
    val isCourseSound: Boolean,
    val albumArtist: String?,
    val type: String,
    val shortenedViewCount: String,
    val shortenedLikeCount: String,
):DomainMapper<Song> {
    /**
     * Five names change on the way: track, date, album, artist and liked fill trackNumber, data,
     * albumName, artistName and isSongLiked.
     */
    override fun mapToDomain(): Song {
        return Song(
            id = id,
            title = title,
            trackNumber = track,
            year = year,
            duration = duration,
            data = date,
            dateModified = dateModified,
            albumId = albumId,
            albumName = album,
            artistId = artistId,
            artistName = artist,
            composer = composer,
            albumArtist = albumArtist,
            isSongLiked = liked,
            likeCount = likeCount,
            isOnlineStream = isOnlineStream,
            isCourseSound = isCourseSound,
            type = type,
            shortenedViewCount = shortenedViewCount,
            shortenedLikeCount = shortenedLikeCount,
        )
    }
}
