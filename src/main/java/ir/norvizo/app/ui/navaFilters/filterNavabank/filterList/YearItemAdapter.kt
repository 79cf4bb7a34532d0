/*
 * Shows a fixed list of YearModel rows, each titled with the year string resource followed by the
 * item name. Row clicks pass the row view and position to the given OnYearItemClick.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.ItemYearListBinding
import ir.norvizo.domain.model.YearModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class YearItemAdapter(
    private val modelItems: List<YearModel>,
    type: String,
    val onYearItemClick: OnYearItemClick
) : RecyclerView.Adapter<YearItemAdapter.YearItemViewHolder>(), KoinComponent {
    private val sharedPreferences by inject<SharedPreferences>()
    override fun getItemCount() = modelItems.size
    /**
     * The title is the resource text joined directly to the name, with no separator added here.
     */
    override fun onBindViewHolder(holder: YearItemViewHolder, position: Int) {
        val yearItem = modelItems[position]
        //set data after that you can bind click too
        holder.binding.titleText.text =
            holder.itemView.context.getString(R.string.year) + yearItem.name
        // The listener captures the position at bind time and is replaced on every rebind.
        holder.itemView.setOnClickListener { onYearItemClick.onItemClick(holder.itemView, position) }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = YearItemViewHolder(
        ItemYearListBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    )

    /**
     * The binding read in onBindViewHolder comes from BaseViewHolder.
     */
    class YearItemViewHolder(view: View) : BaseViewHolder<ItemYearListBinding>(view)

}
