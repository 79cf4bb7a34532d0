/*
 * Returns the intent's "navaId" extra, or null if it is missing or not a String.
 */
package ir.norvizo.app.ui.main

class NavaIdExtra(private val activity: MainActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.intent?.extras?.get("navaId") as? String
    }
}
