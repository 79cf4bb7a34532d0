/*
 * Final class with no members that implements this package's empty interface and cannot be
 * subclassed.
 */
package ir.norvizo.domain.interaction.notebook.getNoteBookList;

public final class GetNoteBookListUseCaseImple implements GetNoteBookListUseCase {
}
