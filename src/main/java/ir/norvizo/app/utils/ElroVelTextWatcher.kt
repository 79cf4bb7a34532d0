package ir.norvizo.app.utils

import android.text.Editable
import android.text.TextWatcher

import ir.norvizo.app.ui.poem_style.poem.poet.PoetListAdapter

/**
 * TextWatcher implementation to filter the list of poets based on the EditText text
 */
class ElroVelTextWatcher(private val adapter: PoetListAdapter) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Null and empty text both call filter with an empty string, so clearing the field goes
     * through the same call as typing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            adapter.filter(s.toString())
        } else {
            adapter.filter("")
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
