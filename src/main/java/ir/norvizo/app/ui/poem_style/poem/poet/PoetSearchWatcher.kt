/*
 * Passes each edit of the search field straight to the adapter's filter; null text is treated as
 * empty, which restores the full list.
 */
package ir.norvizo.app.ui.poem_style.poem.poet

import android.text.Editable
import android.text.TextWatcher

class PoetSearchWatcher(
    private val adapter: PoetListAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        adapter.filter(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) {}
}
