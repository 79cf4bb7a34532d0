package ir.norvizo.app.ui.navaBank.subject

import android.text.Editable
import android.text.TextWatcher

/**
 * A custom TextWatcher that filters the subjects in the [SubjectFragment] based on the entered search text.
 *
 * @property fragment The [SubjectFragment] instance that contains the [SubjectAdapter] to be filtered.
 */
class SubjectSearchWatcher(private val fragment: SubjectFragment) :
    TextWatcher {

    /**
     * Called when the text has been changed.
     *
     * @param text The entered text in the search input.
     * @param start The starting index of the text that has been changed.
     * @param before The length of the text that was before the change.
     * @param count The number of characters that were added to the text at the starting index.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Each non-empty change re-filters from the adapter's original snapshot. Nothing happens
        // while the adapter is still null.
        if (!text.isNullOrEmpty()) {
            fragment.subjectAdapter?.filterSubjects(
                filter = text.toString(),
            )
            fragment.searchActive = true

        } else if (fragment.searchActive) {
            // Clearing the text restores the full list only after a search has run, so an empty
            // change before the first search does no rebuild. searchActive is not reset here, so
            // every later clear restores again.
            fragment.subjectAdapter?.filterSubjects(filter = "")

        }
    }

    /**
     * This method is called before the text has been changed.
     *
     * @param p0 The text before the change
     * @param p1 The starting index of the text that has been changed.
     * @param p2 The length of the text that was before the change.
     * @param p3 The number of characters that were added to the text at the starting index.
     */
    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
        // this method is called to notify you
        // that, within s, the count characters
        // beginning at start are about to be replaced by
        // new text with length after.
    }

    /**
     * This method is called after the text has been changed.
     *
     * @param p0 The text after the change
     */
    override fun afterTextChanged(p0: Editable?) {
    }

}
