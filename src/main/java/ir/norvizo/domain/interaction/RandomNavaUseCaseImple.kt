/*
 * Returns the repository's getRandomSound Result unchanged; no choosing or randomising happens in
 * this class.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.responseModel.RandomNavaResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.RandomSoundRepository

class RandomNavaUseCaseImple(override val repository: RandomSoundRepository) : RandomNavaUseCase {
    override suspend fun getRandomSound(): Result<RandomNavaResponse> = repository.getRandomSound()
}
