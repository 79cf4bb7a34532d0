package ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList;

/**
 * Declares no members; it only names the type implementations are bound to.
 */
public interface AddNoteBookUseCase {
}
