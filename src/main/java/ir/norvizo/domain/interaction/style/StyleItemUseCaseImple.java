package ir.norvizo.domain.interaction.style;

import ir.norvizo.domain.repository.category.StyleItemRepository;

/**
 * Holds the repository but exposes no operation; callers reach it through the field.
 */
public final class StyleItemUseCaseImple implements StyleItemUseCase {
    public final StyleItemRepository styleItemRepository;

    public StyleItemUseCaseImple(StyleItemRepository styleItemRepository) {
        this.styleItemRepository = styleItemRepository;
    }

}
