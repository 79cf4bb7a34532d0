/*
 * Adds nothing to BaseViewModel; it only passes the Application along.
 */
package ir.norvizo.app.ui.training.trainingDetail

import android.app.Application

import ir.norvizo.app.base.BaseViewModel

class TrainingDetailViewModel(application: Application) : BaseViewModel(application)
