/*
 * Serves two unrelated callbacks through one untyped class. The constructor's position picks
 * which, and each branch re-reads the six Any? fields by casting. With position 0 they are the row
 * holder, a NavaItem, the adapter, a Context and a DownloadedItemModel, and the Int result is a
 * menu choice that navigates, shares or opens the favourites sheet. With any other position they
 * are a province list, an UpdateUserModel, the city TextView, a ProvinceCallBack and the province
 * TextView, and the String result is the chosen province id. Arguments that don't match their
 * position's casts throw ClassCastException.
 */
package profile.downloaded

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava
import ir.norvizo.app.ui.profile.editProfile.ProvinceCallBack
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.Province

class DownloadedItemMenuHandler(
    private val holder: Any?,
    private val item: Any?,
    private val adapter: Any?,
    private val context: Any?,
    private val service: Any?,
    private val position: Int
) :  Function1<Any?, Unit>{
    override fun invoke(result: Any?) {
        when (position) {
            0 -> {
                val holder = this.holder as SoundsListAdapterDownloadedNava.SoundListViewHolder
                val item = this.item as NavaItem?
                val adapter = this.adapter as SoundsListAdapterDownloadedNava
                val context = this.context as Context
                val service = this.service as DownloadedItemModel
                // The bare cast smart-casts result to Int for the when below, and a non-Int result
                // throws here.
                result as Int

                // Choices outside 2 to 7 do nothing.
                when (result) {
                    2 -> {
                        // The person id has "nava", "qari" and "lecture" removed wherever they
                        // occur, so "nava42" becomes "42". A null item, person or id passes null.
                        holder.itemView.findNavController().navigate(
                            R.id.eulogistInformationFragment,
                            bundleOf("eulogistId" to item?.person?.id?.replace("nava", "")?.replace("qari", "")?.replace("lecture",""),
                                "soundType" to item?.type),
                            null)
                    }

                    3 -> {
                        holder.itemView.findNavController().navigate(R.id.alveDorFragment,
                            bundleOf("navaId" to item?.id, "lyrics" to "","title" to ""),null)                  }

                    4 -> {
                        // The !! sits outside the try, so a model with no navaItems throws instead
                        // of being swallowed.
                        val navaItem = service.navaItems!!
                        try {
                            val textToShare = "عنوان: ${navaItem.name} "+
                                        "\nمداح: ${navaItem.person?.name} "+
                                        "\nجزئیات: ${navaItem.description} \n${navaItem.content ?: ""}"+
                                        " \n https://audio-share.example/item/${navaItem.id}  "+
                                        "\n\nدانلود اپلیکیشن نوا: \n https://myket.ir/app/com.example.audioapp"
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                putExtra(Intent.EXTRA_SUBJECT, "Nava")
                                putExtra(Intent.EXTRA_TEXT, "  ${navaItem.description}")
                                putExtra(Intent.EXTRA_TEXT,textToShare)
                            }
                            val shareIntent = Intent.createChooser(sendIntent, "انتخاب کنید")
                            // The chooser lets the user pick the target app. Any exception while
                            // building or starting it is caught and ignored, so a failed share
                            // shows nothing.
                            context.startActivity(shareIntent)
                        }catch (ex:Exception){}
                    }
                    5 -> {
                        // A non-empty token counts as signed in; otherwise the user goes to login
                        // instead of the favourites sheet. Choices 5 and 7 differ only in the
                        // isNava flag.
                        if( adapter.sharedPreferences.getToken().length > 0) {
                            holder.itemView.findNavController().navigate(
                                R.id.favoriteBottomSheet,
                                bundleOf("contentId" to item?.id, "isNava" to true),
                                null
                            )
                        }else{
                            holder.itemView.findNavController().navigate(
                                R.id.loginFragment,null,null
                            )
                        }
                    }
                    6 -> {
                        holder.itemView.findNavController().navigate(
                            R.id.commentFragment,
                            bundleOf("soundId" to item?.id),
                            null
                        )
                    }
                    7 -> {
                        if (adapter.sharedPreferences.getToken().length > 0) {
                            holder.itemView.findNavController().navigate(
                                R.id.favoriteBottomSheet,
                                bundleOf("contentId" to item?.id, "isNava" to false),
                                null
                            )
                        }else{
                            holder.itemView.findNavController().navigate(
                            R.id.loginFragment,null,null
                        )
                        }
                    }
                    else -> {

                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = holder as List<Province>
                val model = item as UpdateUserModel?
                val cityView = adapter as TextView?
                val back = context as ProvinceCallBack
                val provinceView = service as TextView
                val provinceId = result as String

                // When no province has this id, firstOrNull gives null and indexOf gives -1, so an
                // unknown id changes nothing.
                val indexOf = list.indexOf(list.firstOrNull { it.id == provinceId })
                if (indexOf >= 0) {
                    // The old id is kept so that picking the same province again leaves the city
                    // in place.
                    val oldProvinceId = model?.provinceId
                    model?.provinceId = list[indexOf].id
                    // a new province invalidates the chosen city
                    if (oldProvinceId != model?.provinceId) {
                        model?.cityId = ""
                        cityView?.text = ""
                    }
                    // A null model reaches this !! and throws, because the safe calls above only
                    // skip their writes.
                    val selectedProvinceId = model!!.provinceId
                    // The callback clears the previous province's list before loading the new one.
                    back.onProvinceClicked(selectedProvinceId)
                    provinceView.text = list[indexOf].name
                }
            }
        }
        }
}
