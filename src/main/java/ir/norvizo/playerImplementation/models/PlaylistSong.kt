/*
 * A Song subtype that adds artistId and dateAdded and passes its other fields up to Song, with an
 * empty string for the one positional argument. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, because Parcel reads are positional. A field added to one without the
 * other shifts every later value. Booleans travel as the ints 1 and 0.
 */
package ir.norvizo.playerImplementation.models

import android.os.Parcel
import android.os.Parcelable

class PlaylistSong  constructor(
   override val id: String,
   override val title: String,
    override val trackNumber: Int,
    override val year: Int,
   override val duration: Long,
   override val data: String,
   override val dateModified: Long,
   override val albumId: Long,
   override val albumName: String,
   override val albumArtist: String?,
   override val artistName: String,
   val artistId: Long,
   val dateAdded: Long,
   override val composer: String?,
   override val isCourseSound: Boolean,
   override var isLiked: Boolean,
   override val isOnlineStream: Boolean,
   override val lyrics: String?
) : Song(
    id = id,
    title = title,
    trackNumber = trackNumber,
    year = year,
    duration = duration,
    data = data,
    dateModified = dateModified,
    albumId = albumId,
    albumName = albumName,
    albumArtist = albumArtist,
    artistName = artistName,
    "",
    composer = composer,
    lyrics = lyrics,
    isLiked = isLiked,
    isOnlineStream = isOnlineStream,
    isCourseSound = isCourseSound
) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both objects must have the same runtime class and pass Song's equals before the fields here
     * are compared. isCourseSound, isLiked and isOnlineStream are not compared in this method.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PlaylistSong

        if (id != other.id) return false
        if (title != other.title) return false
        if (trackNumber != other.trackNumber) return false
        if (year != other.year) return false
        if (duration != other.duration) return false
        if (data != other.data) return false
        if (dateModified != other.dateModified) return false
        if (albumId != other.albumId) return false
        if (albumName != other.albumName) return false
        if (albumArtist != other.albumArtist) return false
        if (artistName != other.artistName) return false
        if (artistId != other.artistId) return false
        if (dateAdded != other.dateAdded) return false
        if (composer != other.composer) return false
        if (lyrics != other.lyrics) return false

        return true
    }

    /**
     * The hash starts from Song's hash and folds in each field compared by equals as 31 * result +
     * field, so equal songs hash alike. A null albumArtist, composer or lyrics adds 0. For
     * example, a running result of 2 with trackNumber 5 becomes 67.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + year
        result = 31 * result + duration.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dateModified.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + albumName.hashCode()
        result = 31 * result + (albumArtist?.hashCode() ?: 0)
        result = 31 * result + artistName.hashCode()
        result = 31 * result + artistId.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + (composer?.hashCode() ?: 0)
        result = 31 * result + (lyrics?.hashCode() ?: 0)
        return result
    }

    /**
     * The order here is the contract for createFromParcel: id, title, trackNumber, year, duration,
     * data, dateModified, albumId, albumName, albumArtist, artistName, artistId, dateAdded,
     * composer, the three flags, and lyrics.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(trackNumber)
        dest.writeInt(year)
        dest.writeLong(duration)
        dest.writeString(data)
        dest.writeLong(dateModified)
        dest.writeLong(albumId)
        dest.writeString(albumName)
        dest.writeString(albumArtist)
        dest.writeString(artistName)
        dest.writeLong(artistId)
        dest.writeLong(dateAdded)
        dest.writeString(composer)
        // A true flag is written as 1 and read back as true because the reader tests != 0; false
        // is written as 0.
        dest.writeInt(if (isCourseSound) 1 else 0)
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(if (isOnlineStream) 1 else 0)
        dest.writeString(lyrics)
    }

    companion object CREATOR : Parcelable.Creator<PlaylistSong> {
        /**
         * The non-null String fields are read with `!!` and throw if a null arrives. albumArtist,
         * composer and lyrics may come back null, matching their nullable types.
         */
        override fun createFromParcel(source: Parcel): PlaylistSong {
            return PlaylistSong(
                id = source.readString()!!,
                title = source.readString()!!,
                trackNumber = source.readInt(),
                year = source.readInt(),
                duration = source.readLong(),
                data = source.readString()!!,
                dateModified = source.readLong(),
                albumId = source.readLong(),
                albumName = source.readString()!!,
                albumArtist = source.readString(),
                artistName = source.readString()!!,
                artistId = source.readLong(),
                dateAdded = source.readLong(),
                composer = source.readString(),
                isCourseSound = source.readInt() != 0,
                isLiked = source.readInt() != 0,
                isOnlineStream = source.readInt() != 0,
                lyrics = source.readString()
            )
        }

        /**
         * The array starts with every slot null; Parcel fills it through createFromParcel.
         */
        override fun newArray(size: Int): Array<PlaylistSong?> {
            return arrayOfNulls(size)
        }
    }
}
