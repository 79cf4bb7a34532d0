/*
 * Exposes the data binding attached to each holder's item view; bind returning null throws at
 * construction.
 */
package ir.norvizo.app.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<out T : ViewDataBinding> (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: T = DataBindingUtil.bind<T>(itemView)!!
}
