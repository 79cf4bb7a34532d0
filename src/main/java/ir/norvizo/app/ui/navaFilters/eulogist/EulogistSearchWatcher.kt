/*
 * Forwards every edit of the search field to the adapter's filter. afterTextChanged and
 * beforeTextChanged do nothing.
 */
package ir.norvizo.app.ui.navaFilters.eulogist

import android.text.Editable
import android.text.TextWatcher

class EulogistSearchWatcher(
    private val adapter: GridEulogistAdapter
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Calling toString on a null CharSequence would give the text "null", so null and empty
        // input both become an empty query, which restores the full list.
        if (s.isNullOrEmpty()) {
            adapter.filter("")
        }else{
            adapter.filter(s.toString())
        }
    }
}
