/*
 * Adds nothing to BaseViewModel and serves as the note screen's view model.
 */
package ir.norvizo.app.ui.profile.notes.note

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class NoteViewModel(application: Application) : BaseViewModel(application) {

}
