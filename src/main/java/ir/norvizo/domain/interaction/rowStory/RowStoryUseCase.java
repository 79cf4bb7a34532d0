package ir.norvizo.domain.interaction.rowStory;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface RowStoryUseCase {
}
