/*
 * Shows the album items of one AlbumPerson as rows, each with a rounded image loaded from the
 * item's image. The row count is the size of albumItems. onCreateViewHolder inflates
 * item_play_list through data binding and wraps its root view in ViewHolderPlayList.
 * onBindViewHolder then finds the item by position, loads its image and gives the row an
 * AdapterClickListener.
 */
package ir.norvizo.app.ui.eulogist.album

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.koin.setup.AdapterClickListener

import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.utils.extentions.loadImage
import ir.norvizo.databinding.ItemPlayListBinding
import ir.norvizo.domain.model.AlbumPerson

class PersonAlbumAdapter(
    private val albumPerson: AlbumPerson,
    val itemClickListener: PersonAlbumViewModel.OnPersonRowItemClickListener
) : RecyclerView.Adapter<PersonAlbumAdapter.ViewHolderPlayList>() {
    private val displayMetrics = Resources.getSystem().displayMetrics
    override fun getItemCount(): Int {
        return  albumPerson.albums.albumItems.size
    }

    class ViewHolderPlayList(view: View):
        BaseViewHolder<ItemPlayListBinding>(view)

    /**
     * The position indexes albumItems directly, so that list must not change unless the adapter is
     * told to redraw.
     */
    override fun onBindViewHolder(packageSliderHolder: ViewHolderPlayList, position: Int) {
        val item = albumPerson.albums.albumItems[position]
        packageSliderHolder.itemView.apply {
            context
            resources.apply {
                // The corner radius is a dimension resource cut to an int, so a value of 12.7
                // becomes 12.
                packageSliderHolder.binding.playListImage.loadImage(
                    item.image,
                    300,
                    getDimension(R.dimen.img_corner_radius_glide).toInt(),
                )

            }
            // The position and the constant 2 are fixed when the row is bound, and the listener
            // also gets this adapter and the row view.
            setOnClickListener(AdapterClickListener(this@PersonAlbumAdapter, position, 2, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPlayList {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemPlayListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_play_list,
            parent,
            false
        )
        return ViewHolderPlayList(binding.root)
    }

}
