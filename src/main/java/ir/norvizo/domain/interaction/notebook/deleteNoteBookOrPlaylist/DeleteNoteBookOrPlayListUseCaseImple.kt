package ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist

import ir.norvizo.domain.repository.notebook.DeleteNoteBookOrPlayListRepository

/**
 * Covers notebooks and playlists alike; callers reach the repository through the field.
 */
class DeleteNoteBookOrPlayListUseCaseImple(override val deleteNoteBookOrPlayListRepository: DeleteNoteBookOrPlayListRepository) : DeleteNoteBookOrPlayListUseCase
