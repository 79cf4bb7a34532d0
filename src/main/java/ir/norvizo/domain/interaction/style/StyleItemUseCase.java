package ir.norvizo.domain.interaction.style;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface StyleItemUseCase {
}
