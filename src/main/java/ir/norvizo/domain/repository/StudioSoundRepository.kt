/*
 * Declares a suspending fetch of a NavaStudioModel for a query string.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaStudioModel

interface StudioSoundRepository {
    suspend fun getDraveNoItems(query:String): Result<NavaStudioModel>
}
