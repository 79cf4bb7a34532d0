package ir.norvizo.domain.interaction.playList;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface GetPlayListUseCase {
}
