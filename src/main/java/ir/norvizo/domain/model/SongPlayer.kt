/*
 * Song entry for playback that can be passed between Android components as a Parcelable;
 * writeToParcel and CREATOR must agree on field order.
 */
package ir.norvizo.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SongPlayer(
    var id: String,
    var songName: String?,
    var path: String = "",
    var artistName: String?,
    var albumArt: String?,
    var duration: String?,
    var type: Int = 3,
    var playing: Boolean = false
) : Parcelable {
    /**
     * Fields are written in constructor order and read back by position, so adding or reordering a
     * field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(songName)
            writeString(path)
            writeString(artistName)
            writeString(albumArt)
            writeString(duration)
            writeInt(type)
            // playing is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt((if (playing) 1 else 0))
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SongPlayer> {
        override fun createFromParcel(parcel: Parcel): SongPlayer {
            return parcel.run {

                // id and path are non-null properties, so a non-null string was written for each;
                // their reads are therefore asserted with !!.
                SongPlayer(
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<SongPlayer?> = arrayOfNulls(size)
    }
}
