package ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface DeleteNoteBookOrPlayListUseCase {
}
