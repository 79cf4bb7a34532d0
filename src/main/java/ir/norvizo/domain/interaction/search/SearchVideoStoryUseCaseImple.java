package ir.norvizo.domain.interaction.search;

import ir.norvizo.domain.repository.SearchVideoStoryRepository;

/**
 * Holds the repository but exposes no operation of its own; access goes through the field.
 */
public final class SearchVideoStoryUseCaseImple implements SearchVideoStoryUseCase {
    public final SearchVideoStoryRepository searchVideoStoryRepository;

    public SearchVideoStoryUseCaseImple(SearchVideoStoryRepository searchVideoStoryRepository) {
        this.searchVideoStoryRepository = searchVideoStoryRepository;
    }
}
