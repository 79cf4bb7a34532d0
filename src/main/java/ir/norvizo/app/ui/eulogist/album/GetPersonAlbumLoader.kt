/*
 * Fetches one person's albums by reaching through the view model's use case, cast to its
 * implementation, to its repository, keyed by the view model's personId.
 */
package ir.norvizo.app.ui.eulogist.album

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.GetAlbumsPersonUseCaseImple
import ir.norvizo.domain.model.AlbumPerson

class GetPersonAlbumLoader(private val viewModel: PersonAlbumViewModel) {


    suspend operator fun invoke(): Result<AlbumPerson>{
        return (viewModel.albumsPersonUseCase as GetAlbumsPersonUseCaseImple).repository.getAlbums(viewModel.personId)
    }
}
