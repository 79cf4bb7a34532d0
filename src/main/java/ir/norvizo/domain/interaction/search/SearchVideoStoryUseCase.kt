/*
 * Contract holding only the repository for video story search.
 */
package ir.norvizo.domain.interaction.search

import ir.norvizo.domain.repository.SearchVideoStoryRepository

interface SearchVideoStoryUseCase {
    val searchVideoStoryRepository: SearchVideoStoryRepository
}
