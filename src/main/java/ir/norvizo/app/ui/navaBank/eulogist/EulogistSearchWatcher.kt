/*
 * Sends each change in the search box to GridEulogistAdapter.filter, passing an empty query when
 * the text is null or empty so the adapter always gets a non-null string.
 */
package ir.norvizo.app.ui.navaBank.eulogist

import android.text.Editable
import android.text.TextWatcher

class EulogistSearchWatcher(val adapter: GridEulogistAdapter) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.filter(if (s.isNullOrEmpty()) "" else s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}

}
