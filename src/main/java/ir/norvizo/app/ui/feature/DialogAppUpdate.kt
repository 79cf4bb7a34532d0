/*
 * Fills the update layout from an ApplicationUpdate: its version and changes go into the text
 * views, and the download progress bar starts hidden. Both buttons get an AppUpdateClickListener
 * holding this dialog, with kind 0 for install and kind 1 for later.
 */
package ir.norvizo.app.ui.feature

import app.ui.listeners.AppUpdateClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ir.norvizo.R
import ir.norvizo.app.utils.hide
import ir.norvizo.domain.model.ApplicationUpdate

/** Tells of a newer version and its changes: install runs onInstall, later runs onLater; a forced update can't be cancelled. */
class DialogAppUpdate(
    val applicationUpdate: ApplicationUpdate,
    val onInstall: () -> Any?,
    val onLater: () -> Any?,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dial_update, container, false).apply {
            // Inside apply the receiver is the inflated view, which has no isCancelable, so this
            // sets the dialog's own flag. A forced update can't be dismissed by back or an outside
            // touch.
            isCancelable = !applicationUpdate.forceUpdate
            findViewById<TextView>(R.id.txtLastUpdateVersion)!!.text = applicationUpdate.version.toString()
            findViewById<TextView>(R.id.txtUpdateItem)!!.text = applicationUpdate.versionChanges
            findViewById<View>(R.id.progressDownload)!!.hide()
            findViewById<TextView>(R.id.btnInstall)!!.setOnClickListener(AppUpdateClickListener(this@DialogAppUpdate, 0))
            findViewById<TextView>(R.id.btnLater)!!.setOnClickListener(AppUpdateClickListener(this@DialogAppUpdate, 1))
        }
}
