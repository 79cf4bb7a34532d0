/*
 * Forwards isFetch to the repository's getPlayList and returns its Result exactly as given.
 */
package ir.norvizo.domain.interaction.playList

import ir.norvizo.domain.repository.playList.GetPlayListRepository

class GetPlayListUseCaseImple(override val getPlayListRepository: GetPlayListRepository) : GetPlayListUseCase {
    override suspend fun getPlayList(isFetch: Boolean) = getPlayListRepository.getPlayList(isFetch)
}
