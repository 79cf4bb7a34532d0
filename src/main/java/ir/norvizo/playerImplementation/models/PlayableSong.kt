/*
 * A song is playable with a non-blank id other than "-1" and an accepted source.
 */
package ir.norvizo.playerImplementation.models

import ir.norvizo.app.utils.isPlayableSource

fun Song.isPlayable(): Boolean {
    return id.isNotBlank() && id != "-1" && isPlayableSource(data)
}
