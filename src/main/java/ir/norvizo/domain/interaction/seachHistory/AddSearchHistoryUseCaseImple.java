package ir.norvizo.domain.interaction.seachHistory;

import ir.norvizo.domain.repository.searchHistory.AddSearchHistoryRepository;

/**
 * Holds the repository but exposes no operation of its own; callers reach it through the field.
 */
public final class AddSearchHistoryUseCaseImple implements AddSearchHistoryUseCase {
    public final AddSearchHistoryRepository addSearchHistoryRepository;

    public AddSearchHistoryUseCaseImple(AddSearchHistoryRepository addSearchHistoryRepository) {
        this.addSearchHistoryRepository = addSearchHistoryRepository;
    }

}
