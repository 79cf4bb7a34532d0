/*
 * An empty view model for the favorites parent screen that adds nothing to BaseViewModel.
 */
package ir.norvizo.app.ui.profile.favorite

import android.app.Application

import ir.norvizo.app.base.BaseViewModel

class FavoriteParentViewModel(application: Application) : BaseViewModel(application)
