package ir.norvizo.domain.interaction.rowStory;

import ir.norvizo.domain.repository.RowStoryRepository;

/**
 * Bound under RowStoryUseCase and holds only the repository field.
 */
public final class RowVideoStoryUseCaseImple  implements RowStoryUseCase {
    public final RowStoryRepository rowStoryRepository;

    public RowVideoStoryUseCaseImple(RowStoryRepository rowStoryRepository) {
        this.rowStoryRepository = rowStoryRepository;
    }
}
