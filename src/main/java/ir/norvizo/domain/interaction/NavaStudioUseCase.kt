/*
 * Contract for fetching a NavaStudioModel by query string, exposing the StudioSoundRepository
 * behind it.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaStudioModel
import ir.norvizo.domain.repository.StudioSoundRepository

interface NavaStudioUseCase {
    val repository: StudioSoundRepository
    suspend fun getDraveNoItems(query:String): Result<NavaStudioModel>
}
