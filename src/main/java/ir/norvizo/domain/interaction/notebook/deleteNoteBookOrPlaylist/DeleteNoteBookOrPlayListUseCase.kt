/*
 * Contract with no methods, only the repository property for notebook and playlist deletion.
 */
package ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist

import ir.norvizo.domain.repository.notebook.DeleteNoteBookOrPlayListRepository

interface DeleteNoteBookOrPlayListUseCase {
    val deleteNoteBookOrPlayListRepository: DeleteNoteBookOrPlayListRepository
}
