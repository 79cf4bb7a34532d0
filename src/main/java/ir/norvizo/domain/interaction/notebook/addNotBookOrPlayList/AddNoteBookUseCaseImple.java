package ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList;

import ir.norvizo.domain.repository.notebook.AddNoteBookRepository;

/**
 * Holds the repository but exposes no operation of its own; access goes through the field.
 */
public final class AddNoteBookUseCaseImple implements AddNoteBookUseCase {
    public final AddNoteBookRepository addNoteBookRepository;

    public AddNoteBookUseCaseImple(AddNoteBookRepository addNoteBookRepository) {
        this.addNoteBookRepository = addNoteBookRepository;
    }

}
