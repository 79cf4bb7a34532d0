/*
 * A playable track record that Android can pass between components as a Parcelable. Unknown
 * numbers default to -1 and unknown text to an empty string. Equality and hashing use a fixed
 * subset of the catalogue fields. writeToParcel and Creator.createFromParcel form a pair and must
 * keep the same field order. DEFAULT holds a ready-made instance with every value at its default.
 */
package ir.norvizo.playerImplementation.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Most properties are open so subclasses can override them. liked is the only var, so it can
 * change after construction; every other value is fixed once built.
 */
open class Song(
    open val id: String = "-1",
    open val title: String = "",
    open val trackNumber: Int = -1,
    open val year: Int = -1,
    open val duration: Long = -1,
    open val data: String = "",
    open val dateModified: Long = -1,
    open val albumId: Long = -1,
    open val albumName: String = "",
    open val artistId: String? = "",
    open val artistName: String? = "",
    val description: String? = "",
    open val composer: String? = "",
    open val albumArtist: String? = "",
    open var liked: Boolean = false,
    open val onlineStream: Boolean = false,
    open val courseSound: Boolean = false,
    val content: String? = "",
    val occasion: String? = "",
    val seen: Int = 0,
    val likeCount: String = "0",
    val type: String = "0",
    val shortenedViewCount: String = "0",
    val shortenedLikeCount: String = "0"
) : Parcelable {

    /**
     * Compares fifteen fields: id, title, trackNumber, year, duration, data, dateModified,
     * albumId, albumName, artistId, artistName, composer, albumArtist, description and content.
     * liked, the stream and course flags, occasion, seen, the count strings and type are ignored,
     * so toggling liked keeps two songs equal. Because of the javaClass check, an instance of a
     * subclass never equals a plain Song with the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Song

        if (id != other.id) return false
        if (title != other.title) return false
        if (trackNumber != other.trackNumber) return false
        if (year != other.year) return false
        if (duration != other.duration) return false
        if (data != other.data) return false
        if (dateModified != other.dateModified) return false
        if (albumId != other.albumId) return false
        if (albumName != other.albumName) return false
        if (artistId != other.artistId) return false
        if (artistName != other.artistName) return false
        if (composer != other.composer) return false
        if (albumArtist != other.albumArtist) return false
        if (description != other.description) return false
        return content == other.content
    }

    /**
     * Hashes the same fields equals compares, so equal songs always give equal hashes. A null
     * nullable field adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + year
        result = 31 * result + duration.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dateModified.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + albumName.hashCode()
        result = 31 * result + (artistId?.hashCode() ?: 0)
        result = 31 * result + (artistName?.hashCode() ?: 0)
        result = 31 * result + (composer?.hashCode() ?: 0)
        result = 31 * result + (albumArtist?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    /**
     * Marked final so every subclass prints in this one format.
     */
    final override fun toString(): String {
        return "Song(id='$id', title='$title',  year=$year,    data='$data', dateModified=$dateModified, albumId=$albumId, albumName='$albumName', artistId=$artistId, artistName=$artistName, description=$description ,albumArtist=$albumArtist, liked=$liked, isOnlineStream=$onlineStream, isCourseSound=$courseSound, content=$content, occasion=$occasion, seen=$seen, likeCount='$likeCount', type='$type')"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor-parameter order, with each boolean stored as an int (1 or 0). Creator
     * reads strictly by position, so adding, removing or reordering a field here without the same
     * change there shifts every later value.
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
        dest.writeString(artistId)
        dest.writeString(artistName)
        dest.writeString(description)
        dest.writeString(composer)
        dest.writeString(albumArtist)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(if (onlineStream) 1 else 0)
        dest.writeInt(if (courseSound) 1 else 0)
        dest.writeString(content)
        dest.writeString(occasion)
        dest.writeInt(seen)
        dest.writeString(likeCount)
        dest.writeString(type)
        dest.writeString(shortenedViewCount)
        dest.writeString(shortenedLikeCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = Creator()
        /**
         * Spells out the same values the constructor defaults would give, so DEFAULT equals Song()
         * and has id "-1".
         */
        val DEFAULT: Song = Song("-1", "",
                -1,  -1, -1L, "", -1L, -1L, "", "", "", "", "", "",
            liked = false, onlineStream = false, courseSound = false, content = "", occasion = "", seen = 0, likeCount = "0", type = "0", shortenedViewCount = "0", shortenedLikeCount = "0")

    }

    class Creator : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song {
            // Reads in write order. The non-null String parameters use !!, so a parcel holding
            // null in one of those slots throws here. The nullable fields are passed through as
            // read. A nonzero int becomes true for each boolean.
            return Song(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }
}
