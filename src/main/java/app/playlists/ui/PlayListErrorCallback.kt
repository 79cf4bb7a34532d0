package app.playlists.ui

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.playLists.PersonalPlayListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

// Result callbacks of PersonalPlayListViewModel; [id] selects which one runs.
class PlayListErrorCallback(val viewModel: PersonalPlayListViewModel, val id: Int) : Function1<Any?, Any?> {

    /**
     * Ids 0 and 1 feed deleteResultLiveData, and the other ids feed playListLiveData.
     */
    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                val error = obj as Exception
                setNoInternet(error, viewModel.deleteResultLiveData)
                return Unit
            }
            1 -> {
                val error2 = obj as HttpError
                viewModel.deleteResultLiveData.j(Error(error2.message, null))
                return Unit
            }
            2 -> {
                val model = obj as SuccessModel
                viewModel.playListLiveData.j(Success(model.data))
                return Unit
            }
            3 -> {
                val error3 = obj as HttpError
                // Unlike the delete error branch, this one keeps the HttpError data alongside its
                // message.
                viewModel.playListLiveData.j(Error(error3.message, error3.data))
                return Unit
            }
            else -> {
                // Any id above 3 is treated as a play list Exception.
                val error4 = obj as Exception
                setNoInternet(error4, viewModel.playListLiveData)
                return Unit
            }
        }
    }
}
