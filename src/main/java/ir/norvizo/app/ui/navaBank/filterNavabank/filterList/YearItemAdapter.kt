/*
 * Lists years as clickable rows, each labelled with the year string resource followed by the model
 * name. A click goes to a GroupClickListener that holds that row's YearModel and the adapter's
 * type.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.filterList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.ItemYearListBinding
import ir.norvizo.domain.model.YearModel
import listeners.GroupClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class YearItemAdapter(
    private val items: List<YearModel>,
    private val type:String,


) : RecyclerView.Adapter<YearItemAdapter.YearItemViewHolder>(), KoinComponent {
    class YearItemViewHolder(view: View) : BaseViewHolder<ItemYearListBinding>(view)
  /**
   * Koin resolves this lazily on first access, through KoinComponent.
   */
  private val sharedPref: SharedPreferences by inject()
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearItemViewHolder =
        YearItemViewHolder(
            DataBindingUtil.inflate<ItemYearListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_year_list,
                parent,
                false
            ).root
        )

    override fun onBindViewHolder(holder: YearItemViewHolder, position: Int) {
        val item = items[position]
        // Plain concatenation adds no separator: with a resource "Y" and a name "12", the label is
        // "Y12".
        holder.binding.I.text = holder.itemView.context.getString(R.string.year) + item.name


        // A new listener is set on each bind, so a recycled row stays tied to the item it now
        // shows.
        holder.itemView.setOnClickListener(
            GroupClickListener(
                item,
                type
            )
        )

    }

}
