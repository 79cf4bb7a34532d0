/*
 * Empty view model that only fills SurahItemFragment's view model type.
 */
package ir.norvizo.app.ui.quran.surahItemFragment

import android.app.Application
import ir.norvizo.app.base.BaseViewModel

class SurahItemViewModel(application: Application) : BaseViewModel(application) {}
