/*
 * Intro screen view model that adds nothing to BaseViewModel.
 */
package ir.norvizo.app.ui.firstStart.intro

import android.app.Application

import ir.norvizo.app.base.BaseViewModel

class IntroViewModel(application: Application) : BaseViewModel(application){

}
