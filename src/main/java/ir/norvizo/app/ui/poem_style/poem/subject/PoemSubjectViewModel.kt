/*
 * Loads subjects of type "poem" through SubjectItemUseCase when the view model is created and
 * again on each loadData call. The subjects are published in the subjects LiveData that the
 * fragment observes. The click listener looks up the clicked sub-subject by its parent and child
 * positions in the current list, then navigates to elroVelFragment with that sub-subject's name
 * and id.
 */
package ir.norvizo.app.ui.poem_style.poem.subject

import android.app.Application
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.observers.StateObserver
import app.ui.actions.PoemSubjectResultHandler
import androidx.navigation.NavOptions
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.model.Subject
import org.koin.core.component.inject

class PoemSubjectViewModel(application: Application):BaseViewModel(application) {

    val subjectItemUseCase: SubjectItemUseCase by inject()

    val subjects = MutableLiveData<List<Subject>>()
    /**
     * Starts as Loading, so StateObserver sees a loading state before any request finishes.
     */
    val loadingState = MutableLiveData<Any>(Loading<Any>())

    init {
        // observeForever has no lifecycle owner, so this observer stays active regardless of any
        // screen's lifecycle.
        loadingState.observeForever(StateObserver(this, 28))

        // Subjects load when the view model is created, and again on loadData.
        loadData()
    }

    /**
     * Hands getSubject to executeUseCase as the work to run, along with three result handlers and
     * an empty lambda. Each call issues a fresh request.
     */
    fun loadData() = executeUseCase(
        ::getSubject,
        PoemSubjectResultHandler(this, 0),
        PoemSubjectResultHandler(this, 1),
        { },
        PoemSubjectResultHandler(this, 2)
    )

    val onSubjectItemClickListener = object : OnSubjectItemClickListener {
        override fun onSubjectItemClick(view: View, itemPosition: Int, parentPosition: Int) {
            val bundle = Bundle()
            bundle.putString("filterType", "poem_subject_type")
            // parentPosition indexes subjects and itemPosition indexes that subject's subSubjects.
            // If subjects has no value yet, the title is null.
            bundle.putString("title", subjects.value?.get(parentPosition)?.subSubjects?.get(itemPosition)?.name)
            // Every occurrence of "poem" is removed from the id, so "poem12" becomes "12".
            bundle.putString("id",subjects.value?.get(parentPosition)?.subSubjects?.get(itemPosition)?.id?.replace("poem",""))

            // Unwraps the view's ContextThemeWrapper to reach MainActivity. If the nav controller
            // LiveData has no value, no navigation happens.
            val navController =
                ((view.context as ContextThemeWrapper).baseContext as MainActivity).navControllerLiveData?.value
            // popUpTo elroVelFragment with inclusive removes the existing entry, so the stack
            // keeps only one copy.
            navController?.navigate(
                R.id.elroVelFragment, bundle,
                NavOptions.Builder()
                    .setPopUpTo(R.id.elroVelFragment, inclusive = true)
                    .build()
            )
        }

    }
    private suspend fun getSubject() = subjectItemUseCase.getSubjects(
        SearchModelRequest(
            filter = SearchModelRequest.Filter(
                type = "poem"
            )
        )
    )
}
