package ir.norvizo.domain.interaction.search;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface TripleSearchUseCase {
}
