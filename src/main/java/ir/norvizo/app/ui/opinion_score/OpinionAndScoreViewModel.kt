/*
 * View model that passes the Application to BaseViewModel and declares no members of its own.
 */
package ir.norvizo.app.ui.opinion_score

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class OpinionAndScoreViewModel(application: Application) : BaseViewModel(application) {
}
