package ir.norvizo.domain.interaction.poetryFormat;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface PoetryFormatUseCase {
}
