/*
 * Shows a person's rows and starts loading them as soon as it is attached, if it was given a
 * personId; without one it pops the back stack. From onCreate to onDestroy it listens for a
 * "playFirstRowAction" broadcast. On receipt it builds a song queue from the children of the first
 * loaded row, stores it in the app-wide queue, opens the player and posts MusicBroadcastTask after
 * a delay. The receiver must stay registered only between onCreate and onDestroy.
 */
package ir.norvizo.app.ui.eulogist.rows

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import app.ui.callbacks.MusicBroadcastTask
import app.system.compat.AndroidApiCompat
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.findActivity
import ir.norvizo.data.utils.Constant
import ir.norvizo.databinding.FragmentPersonRowBinding
import ir.norvizo.domain.model.RowPerson
import ir.norvizo.playerImplementation.models.Song
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class PersonRowFragment(val personId:String? = null):BaseFragment<FragmentPersonRowBinding,PersonRowViewModel>(){


    private val viewModelLazy by viewModels<PersonRowViewModel>()


    /**
     * Returns the same lazily created instance, so the base class and this fragment share one view
     * model.
     */
    override val viewModel get() = viewModelLazy

    override fun getLayoutId(): Int {
        return R.layout.fragment_person_row
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With no personId there is nothing to load. If the nav controller is null, the safe calls
        // mean nothing happens.
        if (personId != null){
            viewModelLazy.query = personId
            viewModelLazy.getPersonRows()
        }else{
            (findActivity(context) as MainActivity).navControllerLiveData?.value?.popBackStack()
        }




    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and newer register through the AndroidApiCompat helper, and older versions
        // call registerReceiver directly. Both use the same action filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            AndroidApiCompat.registerBroadcastReceiver(requireActivity(),broadCast, IntentFilter("playFirstRowAction"))
        }else{
            requireActivity().registerReceiver(broadCast, IntentFilter("playFirstRowAction"))
        }
    }

    override fun onDestroy() {
        // If the fragment is already detached, activity is null and unregistering is skipped.
        activity?.unregisterReceiver(broadCast)
        super.onDestroy()
    }

    val broadCast: BroadcastReceiver = object : BroadcastReceiver() {
        private val defaultValue = 0
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val songs = ArrayList<Song>()

                // Throws if no rows have loaded or the value is another type. The catch below then
                // swallows it, so the broadcast does nothing.
                val data = viewModelLazy.personRows.value!! as RowPerson
                data.navaItems.items.apply {
                    // Only a non-empty first row with children changes the queue. Otherwise the
                    // player is left alone.
                    if (this.any() && this[0].children.any()){
                        // The first child supplies the image, artist name and artist id for every
                        // song in the queue.
                        val provider = this[0].children[0]
                        // Null children are dropped. For example, children [a, null, b] give a
                        // two-song queue.
                        this[0].children.filterNotNull().forEachIndexed { _, item ->
                            val path = Constant.voicesUrl + item.soundId
                            val id = item.id
                            val image = Constant.imagesUrl + provider.personImage
                            val title = provider.person?.name
                            val singerId = provider.person?.id
                            // Every song gets this same fixed album label.
                            val album = "رادیو نوا"
                            // The composer field carries the image URL here, and data carries the
                            // stream URL built from soundId.
                            songs.add(
                                Song(id, album, data = path, artistId = singerId, artistName = title, composer = image, onlineStream = true))
                        }
                        MusicPlayerRemote.musicService?.setRepeatMode(1)

                        // Replaces the shared queue and starts it at the first song.
                        ir.norvizo.app.utils.songQueue = songs
                        ir.norvizo.app.utils.queuePosition = 0
                        // requireActivity throws when the fragment is not attached, so the panel
                        // opens only while it is added.
                        if (isAdded){
                            (requireActivity() as MainActivity).showPlayerFragment(true)
                            (requireActivity() as MainActivity).expandPlayerPanel()
                        }

                        Handler(Looper.getMainLooper()).postDelayed(
                            MusicBroadcastTask(1),400
                        )
                    }

                }
            }catch (e: Exception){
                // Any failure while building the queue is only printed, and the current queue may
                // already have been changed.
                e.printStackTrace()
            }
        }
    }

    companion object{

    }

}
