/*
 * Holds one track of the current queue as twenty flat fields and converts it into a player Song
 * via mapToDomain. The fields and their mapping match OriginalPlayingQueue one for one. That lets
 * either record yield the same Song, with equal values in every field.
 */
package ir.norvizo.data.database.model

import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.playerImplementation.models.Song

/**
 * Data class equality covers every field, so two entries with the same id but different like
 * counts are not equal.
 */
data class PlayingQueue constructor(
    val id: String,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: String?,
    val artistName: String?,
    val composer: String?,
    val liked: Boolean,
    val likeCount: String,
    val onlineStream: Boolean,
    val courseSound: Boolean,
    val albumArtist: String?,
    val type: String,
    val shortenedViewCount: String,
    val shortenedLikeCount: String,
):DomainMapper<Song> {
    /**
     * Each call creates a new Song by copying fields across one to one with named arguments. Null
     * artist, composer or albumArtist values carry over unchanged.
     */
    override fun mapToDomain(): Song {
        return Song(
            id = id,
            title = title,
            trackNumber = trackNumber,
            year = year,
            duration = duration,
            data = data,
            dateModified = dateModified,
            albumId = albumId,
            albumName = albumName,
            artistId = artistId,
            artistName = artistName,
            composer = composer,
            albumArtist = albumArtist,
            liked = liked,
            likeCount = likeCount,
            onlineStream = onlineStream,
            courseSound = courseSound,
            type = type,
            shortenedViewCount = shortenedViewCount,
            shortenedLikeCount = shortenedLikeCount,
        )
    }
}
