/*
 * Adds at most one footer row under a paged list: none while HIDDEN, one in LOADING or ERROR.
 * setState turns each change into the matching RecyclerView notice so the item count and the
 * notices agree, and loadNextPage shows the spinner before asking for more.
 */
package ir.norvizo.app.ui.dynamicAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.listeners.NavigationClickListener
import ir.norvizo.R

/**
 * The row under a paged list: a spinner while the next page loads, an error with a retry button
 * when it failed, nothing otherwise. The retry button calls [onRetry].
 */
class PaginationFooterAdapter(private val onRetry: () -> Unit) :
    RecyclerView.Adapter<PaginationFooterAdapter.FooterViewHolder>() {

    enum class State { HIDDEN, LOADING, ERROR }

    var state = State.HIDDEN
        private set

    /**
     * HIDDEN to LOADING inserts row 0, LOADING to ERROR rebinds it and ERROR to HIDDEN removes it;
     * repeating the current state sends nothing.
     */
    fun setState(newState: State) {
        if (newState == state) return
        val wasShown = state != State.HIDDEN
        state = newState
        when {
            wasShown && newState == State.HIDDEN -> notifyItemRemoved(0)
            !wasShown -> notifyItemInserted(0)
            else -> notifyItemChanged(0)
        }
    }

    /**
     * LOADING is set before onRetry runs, so a state that onRetry sets synchronously is the one
     * left showing.
     */
    fun loadNextPage() {
        setState(State.LOADING)
        onRetry()
    }

    override fun getItemCount() = if (state == State.HIDDEN) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FooterViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_loading_list, parent, false)
    )

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        val loading = state == State.LOADING
        // One bind covers both shown states: LOADING shows the spinner and text and hides retry,
        // ERROR the reverse.
        holder.itemView.requireViewById<View>(R.id.item_loading_list_progress_loading).visibility = if (loading) View.VISIBLE else View.GONE
        holder.itemView.requireViewById<View>(R.id.item_loading_list_txv_loading).visibility = if (loading) View.VISIBLE else View.GONE
        val retry = holder.itemView.requireViewById<View>(R.id.item_loading_list_btn_try)
        retry.visibility = if (loading) View.GONE else View.VISIBLE
        retry.setOnClickListener(NavigationClickListener(6, this))
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
