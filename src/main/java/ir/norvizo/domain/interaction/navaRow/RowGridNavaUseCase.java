package ir.norvizo.domain.interaction.navaRow;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface RowGridNavaUseCase {
}
