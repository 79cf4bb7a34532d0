/*
 * Implements SearchVideoStoryUseCase by only supplying the repository it is constructed with.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.domain.repository.SearchVideoStoryRepository

class SearchVideoStoryUseCaseImple(override val searchVideoStoryRepository: SearchVideoStoryRepository) : SearchVideoStoryUseCase
