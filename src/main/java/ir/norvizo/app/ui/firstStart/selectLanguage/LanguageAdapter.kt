/*
 * Lists languages in a RecyclerView with single selection. selectedPosition records which entry
 * holds the isSelected flag. A tap clears that entry's flag, sets the tapped entry's flag, stores
 * the new index and redraws every row so the colors follow the flags. The adapter changes the list
 * it was given in place, so the caller sees the new flags.
 */
package ir.norvizo.app.ui.firstStart.selectLanguage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.utils.hide

import kotlinx.android.synthetic.main.item_language.view.*

class LanguageAdapter(private val languages: ArrayList<AppLanguage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Index whose flag the next tap clears; it starts at 0, so it matches only if the first entry
    // is the one selected at the start.
    var selectedPosition = 0
    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_language,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val language = languages[position]
        holder as LanguageViewHolder
        holder.itemView.txtLanguage.text = language.languageName
        // Every row but the first shows the divider; the else branch resets it because a recycled
        // holder may still have it hidden.
        if (position == 0)
            holder.itemView.line.hide()
        else
            holder.itemView.line.visibility = View.VISIBLE
        // For example, with index 0 selected, tapping row 2 sets languages[0] to false and
        // languages[2] to true, and selectedPosition becomes 2.
        holder.itemView.layoutParent.setOnClickListener {
            languages[selectedPosition].isSelected = false
            language.isSelected = true
            selectedPosition = position
            notifyDataSetChanged()
        }

        // Both branches set the color and the background, so a recycled row never keeps the
        // previous row's look.
        if (language.isSelected) {
            holder.itemView.txtLanguage.setTextColor(
                ContextCompat.getColor(holder.itemView.context, R.color.white))
            holder.itemView.layoutParent.setBackgroundResource(R.drawable.back_black_fill)
        } else {
            holder.itemView.txtLanguage.setTextColor(
                ContextCompat.getColor(holder.itemView.context, R.color.black))
            holder.itemView.layoutParent.setBackgroundResource(R.drawable.empty)
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

}
