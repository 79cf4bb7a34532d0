/*
 * Forwards a button click to the adapter's listener along with the holder's item view. Kind 0
 * sends it as a long click and any other kind as a plain click, and with no listener set nothing
 * happens.
 */
package homeitems

import android.view.View
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter

class  PoemButtonClickListener(val adapter:HomeItemsAdapter, val holder: HomeItemsAdapter.PoemButtonItemViewHolder,val kind:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0->{
                adapter.clickListener?.onItemLongClick(holder.itemView)
            }
            else->{
                adapter.clickListener?.onItemClick(holder.itemView)
            }
        }
    }
}
