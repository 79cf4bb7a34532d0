package app.main

import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.domain.model.ApplicationUpdate

/** The update dialog's "later": kind 4 closes the app when the update is forced. */
class AppUpdateAction(
    val kind: Int,
    val applicationUpdate: ApplicationUpdate,
    val activity: MainActivity
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 4 && applicationUpdate.forceUpdate) activity.finish()
        return Unit
    }
}
