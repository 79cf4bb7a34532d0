package ir.norvizo.domain.interaction.poetryFormat;

import ir.norvizo.domain.repository.category.PoetryFormatItemRepository;

/**
 * Wraps a PoetryFormatItemRepository; no operation is exposed, only the public field.
 */
public final class PoetryFormatUseCaseImple implements PoetryFormatUseCase {
    public final PoetryFormatItemRepository poetryFormatItemRepository;

    public PoetryFormatUseCaseImple(PoetryFormatItemRepository poetryFormatItemRepository) {
        this.poetryFormatItemRepository = poetryFormatItemRepository;
    }

}
