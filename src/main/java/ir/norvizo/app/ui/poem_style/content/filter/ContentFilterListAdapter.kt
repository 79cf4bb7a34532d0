/*
 * Binds each NavaItem to a row that shows its name, view count and description, and hands taps on
 * that row to an ActionClickListener along with the holder and the item. The list lives in a
 * public items field; callers change it in place and then call a notify method.
 */
package ir.norvizo.app.ui.poem_style.content.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import app.ui.click.ActionClickListener
import ir.norvizo.databinding.ItemElroVelListBinding
import ir.norvizo.domain.model.NavaItem

class ContentFilterListAdapter : RecyclerView.Adapter<ContentFilterListAdapter.SoundListViewHolder>() {
    /**
     * Must be assigned before the RecyclerView first calls getItemCount, or reading it throws.
     */
    lateinit var items: ArrayList<NavaItem>



    class SoundListViewHolder(view: View) : BaseViewHolder<ItemElroVelListBinding>(view)

    override fun onBindViewHolder(holder: SoundListViewHolder, position: Int) {
        val obj = items[position]
        val binding = holder.binding
        //---------------------------common---------------------------
        binding.descriptionText.text = obj.name
        // seen is shown in its plain toString form.
        binding.seenText.text = obj.seen.toString()
        binding.firstText.text = obj.description
        //---------------------------click--------------------------


       holder.itemView.setOnClickListener(ActionClickListener(0, holder, obj))

    }


    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListViewHolder {
        val binding = DataBindingUtil.inflate<ItemElroVelListBinding>(
                LayoutInflater.from(parent.context), R.layout.item_poem_filter_list, parent, false
        )
        return SoundListViewHolder(binding.root)

    }
}
