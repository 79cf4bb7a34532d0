package ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist;

import ir.norvizo.domain.repository.notebook.DeleteNoteBookOrPlayListRepository;

/**
 * Covers notebooks and playlists alike, yet holds only the repository and exposes no operation
 * here.
 */
public final class DeleteNoteBookOrPlayListUseCaseImple implements DeleteNoteBookOrPlayListUseCase {
    public final DeleteNoteBookOrPlayListRepository deleteNoteBookOrPlayListRepository;

    public DeleteNoteBookOrPlayListUseCaseImple(DeleteNoteBookOrPlayListRepository deleteNoteBookOrPlayListRepository) {
        this.deleteNoteBookOrPlayListRepository = deleteNoteBookOrPlayListRepository;
    }

}
