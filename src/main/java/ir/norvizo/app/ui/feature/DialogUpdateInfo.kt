/*
 * Reuses the update layout to show only a release's name and description. The install button and
 * progress bar are hidden, leaving the later button, which gets an ActionClickListener with this
 * dialog and kind 7.
 */
package ir.norvizo.app.ui.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ir.norvizo.R
import ir.norvizo.app.utils.hide

/** What the installed release brings: its name and description, closed by the later button. */
class DialogUpdateInfo(
    val name: String,
    val description: String,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dial_update, container, false).apply {
            // Here the name goes into txtUpdate, while DialogAppUpdate writes into
            // txtLastUpdateVersion of the same layout.
            findViewById<TextView>(R.id.txtUpdate)!!.text = name
            findViewById<TextView>(R.id.txtUpdateItem)!!.text = description
            findViewById<View>(R.id.btnInstall)!!.hide()
            findViewById<View>(R.id.progressDownload)!!.hide()
            findViewById<TextView>(R.id.btnLater)!!.setOnClickListener(click.ActionClickListener(this@DialogUpdateInfo, 7))
        }
}
