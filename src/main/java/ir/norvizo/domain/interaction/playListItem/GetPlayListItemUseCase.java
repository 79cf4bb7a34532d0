package ir.norvizo.domain.interaction.playListItem;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface GetPlayListItemUseCase {
}
