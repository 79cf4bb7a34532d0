package ir.norvizo.domain.interaction.search;

import ir.norvizo.domain.repository.TripleSearchRepository;

/**
 * Holds the repository but exposes no operation; callers reach it through the field.
 */
public final class TripleSearchUseCaseImple implements TripleSearchUseCase {
    public final TripleSearchRepository tripleSearchRepository;

    public TripleSearchUseCaseImple(TripleSearchRepository tripleSearchRepository) {
        this.tripleSearchRepository = tripleSearchRepository;
    }

}
