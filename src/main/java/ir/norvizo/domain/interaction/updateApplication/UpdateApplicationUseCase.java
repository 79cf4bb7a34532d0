package ir.norvizo.domain.interaction.updateApplication;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface UpdateApplicationUseCase {
}
