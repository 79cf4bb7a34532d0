package ir.norvizo.app.ui.eulogist.album

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setLoading
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.GetAlbumsPersonUseCase
import ir.norvizo.domain.interaction.MeetingSeriesUseCase
import ir.norvizo.domain.interaction.MeetingSeriesUseCaseImple
import org.koin.core.component.inject

class PersonAlbumViewModel(application: Application): BaseViewModel(application) {


    /**
     * Not private so GetPersonAlbumLoader can reach its repository.
     */
    val albumsPersonUseCase: GetAlbumsPersonUseCase by inject()
    private val meetingSeriesUseCase: MeetingSeriesUseCase by inject()


    val albumsLiveData = MutableLiveData<Any>()
    val albumsState: MutableLiveData<UIState> = MutableLiveData<UIState>(NoState<Any>())

    val filterLiveData = MutableLiveData<Any>()
    val filterState: MutableLiveData<UIState> = MutableLiveData<UIState>(NoState<Any>())

    /**
     * GetPersonAlbumLoader reads this at call time, so it must be set before loading.
     */
    var personId = ""
    var searchQuery = ""
    var filterQuery = ""

    var page = 1
    var isLoading = false

    var layoutManager: WrapContentLinearLayoutManager? = null

    init {
        // Only SuccessCategory states reach albumsLiveData, and only their data; loading and error
        // states leave it unchanged.
        albumsState.observeForever {
            if (it is SuccessCategory){
                it.data.run {
                    albumsLiveData.postValue(this)
                }
            }
        }

        // Unlike albums, the whole SuccessFilter state is posted here, not just its data.
        filterState.observeForever {
            if (it is SuccessFilter){
                filterLiveData.postValue(it)
            }
        }
    }

     fun getFilterItem(data: SearchModelRequest){
         executeUseCase({
             // filterState shows loading before the request runs.
             setLoading(filterState)
             (meetingSeriesUseCase as MeetingSeriesUseCaseImple).repository.getMeetingSeries(data)
         }, {
             when (it){
                 is SuccessMeetingSeries -> {
                     // Only the albums list of the series result is kept as the filter.
                     setSuccessFilter(filterState, it.data.result.albums)
                 }
                 is Result.Error -> {
                     setError(albumsState, it)
                 }

             }
         }, {
             setError(albumsState, it)
         }, {
             when (it){
                 is SuccessCategory -> {
                     setSuccessCategory(albumsState, it.data)
                 }
                 is Result.Error -> {
                     setError(albumsState, it)
                 }
             }
         }, {
             setError(albumsState, it)
         })
     }

    val onPersonRowItemClickListener = object : OnPersonRowItemClickListener{}

    companion object{

    }

}
