/*
 * Keeps app update information as one Room row under a caller-chosen id: a download link, a
 * version number and flags for forced and normal updates.
 */
package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The unnamed argument is Room's tableName.
 */
@Entity("NavaAppInfo")
data class NavaAppInfo(
    val downloadLink: String,
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val version: Int,
    val hasForceUpdate: Boolean,
    val hasNormalUpdate: Boolean
) {
    // Hashes and prints in the order id, update flags, link, version
    override fun hashCode(): Int =
        (((id.hashCode() * 31 + hasForceUpdate.hashCode()) * 31 + hasNormalUpdate.hashCode()) * 31 +
            downloadLink.hashCode()) * 31 + version.hashCode()

    override fun toString(): String =
        "NavaAppInfo(id=$id, hasForceUpdate=$hasForceUpdate, hasNormalUpdate=$hasNormalUpdate, " +
            "downloadLink=$downloadLink, version=$version)"
}
