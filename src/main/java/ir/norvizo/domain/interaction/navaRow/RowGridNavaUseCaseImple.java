package ir.norvizo.domain.interaction.navaRow;

import ir.norvizo.domain.repository.RowGridNavaRepository;

/**
 * Holds the repository but exposes no operation; callers reach it only through the public field.
 */
public final class RowGridNavaUseCaseImple implements RowGridNavaUseCase {
    public final RowGridNavaRepository rowGridNavaRepository;

    public RowGridNavaUseCaseImple(RowGridNavaRepository rowGridNavaRepository) {
        this.rowGridNavaRepository = rowGridNavaRepository;
    }

}
