/*
 * Shows the poetry formats as a tappable list and returns the tapped one to the screen that opened
 * it. Each row shows the format's name. A tap stores the whole model under the "poetry_format" key
 * in the previous back stack entry's saved state, then navigates up, so the caller reads it from
 * its own saved state handle.
 */
package ir.norvizo.app.ui.poem_style.poem.poetFormat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.databinding.ItemPoetTemplateListBinding
import ir.norvizo.domain.model.PoetryFormatModel

class ChoicePoetTemplateAdapter :
    RecyclerView.Adapter<ChoicePoetTemplateAdapter.SoundListViewHolder>() {
    /**
     * Read on every bind and count; assigning a new list does not redraw rows unless the caller
     * also notifies the adapter.
     */
    var items: List<PoetryFormatModel> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListViewHolder {
        return SoundListViewHolder(
            DataBindingUtil.inflate<ItemPoetTemplateListBinding>(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_poet_template_list, parent, false
            ).root
        )
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SoundListViewHolder, position: Int) {
        val item = items[position]
        holder.binding.formatText.text = item.name

        // hands the chosen format back to the previous screen
        holder.itemView.setOnClickListener { view: View ->
            val navController = view.findNavController()
            // With no previous entry the safe calls skip the store, but navigateUp still runs, so
            // the caller gets no format.
            navController.previousBackStackEntry?.savedStateHandle?.set("poetry_format", item)
            navController.navigateUp()
        }
    }


    class SoundListViewHolder(itemView: View) : BaseViewHolder<ItemPoetTemplateListBinding>(itemView)

}
