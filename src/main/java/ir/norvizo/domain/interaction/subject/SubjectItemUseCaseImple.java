package ir.norvizo.domain.interaction.subject;

import ir.norvizo.domain.repository.category.SubjectItemRepository;

/**
 * Holds the repository but exposes no operation; callers reach it through the field.
 */
public final class SubjectItemUseCaseImple implements SubjectItemUseCase {
    public final SubjectItemRepository subjectItemRepository;

    public SubjectItemUseCaseImple(SubjectItemRepository subjectItemRepository) {
        this.subjectItemRepository = subjectItemRepository;
    }

}
