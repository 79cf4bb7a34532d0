/*
 * Supplies one cover fragment per song in the list to a fragment state pager, and each fragment
 * builds its image from the song it receives through its arguments. The adapter also keeps one
 * pending color receiver and its position. When the page at that position is created,
 * instantiateItem passes the pair back to setColorReceiver.
 */
package ir.norvizo.app.ui.musicPlayer.playerAlbumCover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ir.norvizo.R
import ir.norvizo.app.utils.CustomFragmentStatePagerAdapter
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.playerImplementation.models.Song

class AlbumCoverPagerAdapter(fragmentManager: FragmentManager, private val dataSet: List<Song>) : CustomFragmentStatePagerAdapter(fragmentManager) {

    /**
     * The receiver waiting for its page; a null receiver with position -1 means nothing is
     * pending.
     */
    private var colorReceiver: AlbumCoverFragment.ColorReceiver? = null
    private var colorReceiverPosition: Int = -1

    override fun getCount(): Int {
        return dataSet.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)

        // Only the pending position triggers this re-check; pages at other positions are returned
        // unchanged.
        if (colorReceiver != null && colorReceiverPosition == position) {
            setColorReceiver(colorReceiver!!, colorReceiverPosition)
        }
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment, and the song reaches it through its arguments rather
        // than being set directly.
        return AlbumCoverFragment.create(dataSet[position])
    }

    fun setColorReceiver(colorReceiver: AlbumCoverFragment.ColorReceiver, position: Int) {
        // getOrNull gives null for a position outside fragments, which counts as no fragment
        // there, so the receiver and position are stored.
        val f = fragments.getOrNull(position)

        if (f is AlbumCoverFragment) {
            this.colorReceiver = null
            colorReceiverPosition = -1
        } else {
            this.colorReceiver = colorReceiver
            colorReceiverPosition = position
        }
    }

    class AlbumCoverFragment : Fragment() {


        interface ColorReceiver

        private lateinit var song: Song

        private lateinit var albumCover: AppCompatImageView

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (arguments != null) {
                // Without arguments, song stays uninitialized; create always sets them.
                song = requireArguments().getParcelable("song")!!
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.fragment_album_carousel_cover, container, false)
            ViewCompat.setTransitionName(view, "lyrics")
            albumCover = view.findViewById(R.id.player_image)
            try {
                val i : String? = song.composer
                // Takes the fifth '/'-separated segment of composer, so "a/b/c/d/e/f" gives "e". A
                // string with fewer segments throws, and the catch absorbs it; a null composer
                // passes null to Glide.
                val imageUrl =  i?.split("/")?.get(4)
                albumCover.setImageWithGlide(imageUrl, null)
            } catch (ex: Exception) {

            } finally {
                // Returning from finally hands back the view whether or not loading the image
                // failed.
                return view
            }
        }


        override fun onDestroyView() {
            super.onDestroyView()
        }

        companion object {

            fun create(song: Song): AlbumCoverFragment {
                val fragment = AlbumCoverFragment()
                val args = Bundle()
                // This key must match the one read in onCreate.
                args.putParcelable("song",song)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
