/*
 * Adds nothing to BaseViewModel; it only passes the Application along.
 */
package ir.norvizo.app.ui.training.trainingCourse

import android.app.Application

import ir.norvizo.app.base.BaseViewModel

class TrainingCourseViewModel(application: Application) : BaseViewModel(application)
