/*
 * Forwards the query to the repository's getDraveNoItems under the same name and returns its
 * Result unchanged.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaStudioModel
import ir.norvizo.domain.repository.StudioSoundRepository

class NavaStudioUseCaseImple(override val repository: StudioSoundRepository) : NavaStudioUseCase {
    override suspend fun getDraveNoItems(query:String): Result<NavaStudioModel> = repository.getDraveNoItems(query)
}
