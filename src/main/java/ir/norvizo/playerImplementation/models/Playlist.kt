/*
 * Parcelable playlist with an id and a name, defaulting to -1 and an empty string. Equality and
 * the hash both use these two fields, so both classes must change together. The parcel carries id
 * and then name, and CREATOR reads them back in that order.
 */
package ir.norvizo.playerImplementation.models

import android.os.Parcel
import android.os.Parcelable
import org.koin.core.component.KoinComponent

open class Playlist  @JvmOverloads constructor(
    val id: Long = -1,
    val name: String = ""
) : Parcelable, KoinComponent {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Playlist

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(source: Parcel): Playlist? {
            // readString()!! throws if the name was written as null; writeToParcel takes it from a
            // non-null property.
            return Playlist(source.readLong(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
