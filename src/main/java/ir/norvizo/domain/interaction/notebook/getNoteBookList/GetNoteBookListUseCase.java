/*
 * Declares an interface with no methods, so implementers need provide nothing.
 */
package ir.norvizo.domain.interaction.notebook.getNoteBookList;

public interface GetNoteBookListUseCase {
}
