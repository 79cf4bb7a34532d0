package ir.norvizo.domain.interaction.search;

import ir.norvizo.domain.repository.MultipleSearchRepository;

/**
 * Holds the repository but exposes no operation of its own; access goes through the field.
 */
public final class MultipleSearchUseCaseImple implements MultipleSearchUseCase {
    public final MultipleSearchRepository multipleSearchRepository;

    public MultipleSearchUseCaseImple(MultipleSearchRepository multipleSearchRepository) {
        this.multipleSearchRepository = multipleSearchRepository;
    }

}
