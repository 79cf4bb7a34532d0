/*
 * Holds the play list's image list as LiveData, seeded with twelve fixed strings when the view
 * model is created.
 */
package ir.norvizo.app.ui.musicPlayer.playList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel

class PlayListViewModel(application: Application) : BaseViewModel(application) {


    private val _imageList: MutableLiveData<ArrayList<String>>

    /**
     * Exposes the same mutable LiveData, so observers and writers share one instance and any
     * posted list reaches every observer.
     */
    val imageList: MutableLiveData<ArrayList<String>>
        get() = _imageList

    init {
        _imageList = MutableLiveData<ArrayList<String>>(arrayListOf("111111", "22222", "3333", "4444444", "555555", "6666666", "77777777", "88888", "999999", "10101010", "12121212", "13131313"))
    }


}
