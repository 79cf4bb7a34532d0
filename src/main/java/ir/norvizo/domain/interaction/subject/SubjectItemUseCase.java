package ir.norvizo.domain.interaction.subject;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface SubjectItemUseCase {
}
