/*
 * Only stores the given ContentResolver as a public property and has no body.
 */
package ir.norvizo.playerImplementation.repository

import android.content.ContentResolver

class RealPlaylistRepository(
    val contentResolver: ContentResolver
)
