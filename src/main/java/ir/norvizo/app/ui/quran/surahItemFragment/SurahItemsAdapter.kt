/*
 * Shows surah items in a RecyclerView grid and filters them by name. modelItems is the list on
 * screen and filter rewrites it in place from originalItems, so the two must be separate lists.
 * Each row's label, and whether it gets an icon, depend on mode, and each click goes to an
 * AdapterItemClickListener built with the item and its label.
 */
package ir.norvizo.app.ui.quran.surahItemFragment

import androidx.databinding.DataBindingUtil
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.AdapterItemClickListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.databinding.ItemSurahBinding
import ir.norvizo.domain.model.SurahItemModel
import java.util.Locale

class SurahItemsAdapter(val modelItems: List<SurahItemModel>, private val originalItems: List<SurahItemModel>?, val mode: String) :
    RecyclerView.Adapter<SurahItemsAdapter.GridEulogistViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridEulogistViewHolder {
        return GridEulogistViewHolder(
            DataBindingUtil.inflate<ItemSurahBinding>(LayoutInflater.from(parent.context), R.layout.item_surah, parent, false).root
        )
    }

    override fun getItemCount(): Int {
        return modelItems.size
    }

    /**
     * Case-insensitive substring match on name: with names "Yasin" and "Maryam" and the query
     * "SIN", only "Yasin" stays. An empty query restores every item, and a null originalItems
     * leaves the list untouched.
     */
    fun filter(text: String) {
        if (originalItems != null) {
            // Smart-casts modelItems to ArrayList for the rest of the method; any other list type
            // throws ClassCastException here.
            modelItems as ArrayList
            modelItems.clear()
            if (text.isEmpty()) {
                modelItems.addAll(originalItems)
            } else {
                // Locale.ROOT keeps the lowercasing the same whatever the device language is.
                val lowerCaseQuery = text.lowercase(Locale.ROOT)
                for (item in originalItems) {
                    if (item.name.lowercase(Locale.ROOT).contains(lowerCaseQuery)) {
                        modelItems.add(item)
                    }
                }
            }
            // Refreshes the whole list, since any number of rows may have been added or removed.
            notifyDataSetChanged()
        }
    }



    override fun onBindViewHolder(
        holder: GridEulogistViewHolder,
        position: Int
    ) {
        val item = modelItems.get(position)
        val context = holder.itemView.context
        // Mode "4" shows the bare name, "5" and "6" add a prefix, and every other mode gets the
        // page prefix; with mode "6" and name "3" the label is "حزب 3".
        val name = when (mode) {
            "4" -> item.name
            "5" -> " جزء ${item.name} "
            "6" -> "حزب ${item.name}"
            else -> "صفحه ${item.name}"
        }
        val binding = holder.binding
        val titleText = binding.titleText
        val imageView = binding.imageView

        titleText.text = name
        // The page mode is any mode other than "4", "5" and "6", as for the name above, so the
        // icon and the 5-pixel padding appear only for that mode.
        if (mode != "4" && mode != "5" && mode != "6") {
            // mode is fixed for the adapter's life, so either every row takes this branch or none
            // does, and recycled views never need the icon or the padding (in raw pixels) undone.
            imageView.setImageResource(R.drawable.icon_content)
            imageView.setPadding(5, 5, 5, 5)

        }

        // AdapterItemClickListener 0: the surah's recitations in the nava bank (the row's text is its title)
        holder.itemView.setOnClickListener(AdapterItemClickListener(this, item, name, 0))
    }

    val displayMetrics = Resources.getSystem().displayMetrics
    class GridEulogistViewHolder(view: View) : BaseViewHolder<ItemSurahBinding>(view) {
    }
}
