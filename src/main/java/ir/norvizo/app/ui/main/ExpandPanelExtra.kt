/*
 * Returns the intent's "expand_panel" extra, or null if it is missing or not a Boolean.
 */
package ir.norvizo.app.ui.main

class ExpandPanelExtra(private val activity: MainActivity) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return activity.intent?.extras?.get("expand_panel") as? Boolean
    }
}
