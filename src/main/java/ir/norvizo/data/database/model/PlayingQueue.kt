package ir.norvizo.data.database.model

import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.playerImplementation.models.Song

/**
 * Fields and mapping mirror OriginalPlayingQueue exactly, so a field added here belongs in both
 * classes.
 */
data class PlayingQueue constructor(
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
     * Nullable artistId, artist, composer and albumArtist pass through as null; track, date,
     * album, artist and liked land under Song's differing names.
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
