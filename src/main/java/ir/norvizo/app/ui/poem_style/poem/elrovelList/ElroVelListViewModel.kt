/*
 * Supplies a list screen with three lists, eulogists, subjects and poetry formats, and turns a tap
 * on one of their items into a new navigation to the same screen with a filter. Each getter call
 * hands a repository query to the inherited executeUseCase together with four callback objects
 * built on this view model. Three result LiveData fields get state observers at construction. The
 * two click listeners read the current list values by position, so the lists must hold data before
 * taps arrive.
 */
package ir.norvizo.app.ui.poem_style.poem.elrovelList

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.poem_style.poem.poet.PoetItemClickListener
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.app.utils.extentions.getActivity
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.interaction.eulogist.EulogistUseCaseImple
import ir.norvizo.domain.interaction.poetryFormat.PoetryFormatUseCase
import ir.norvizo.domain.interaction.poetryFormat.PoetryFormatUseCaseImple
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCaseImple
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.PoetryFormatModel
import ir.norvizo.domain.model.Subject
import org.koin.core.component.inject
import elrovel.ElroVelCallback
import elrovel.ElroVelNoInternetCallback
import elrovel.ElroVelStateObserver

class ElroVelListViewModel(application: Application) : BaseViewModel(application) {
    val eulogists = MutableLiveData<List<Eulogist>>()
    val subjects = MutableLiveData<List<Subject>>()
    val poetryFormats = MutableLiveData<List<PoetryFormatModel>>()

    /**
     * Typed as Any, so any kind of value can be posted here.
     */
    val filterSelection = MutableLiveData<Any>()

    private val poetryFormatUseCase: PoetryFormatUseCase by inject()
    private val subjectItemUseCase: SubjectItemUseCase by inject()
    private val eulogistUseCase: EulogistUseCase by inject()

    /**
     * Holds a loaded eulogist result; it is observed from construction by an ElroVelStateObserver
     * with index 0.
     */
    val eulogistsResult = MutableLiveData<Any?>()
    val subjectsResult = MutableLiveData<Any?>()
    val poetryFormatsResult = MutableLiveData<Any?>()

    /**
     * observeForever has no lifecycle owner, so these observers get every value posted from the
     * moment the view model exists.
     */
    init {
        eulogistsResult.observeForever(ElroVelStateObserver(this,0))
        subjectsResult.observeForever(ElroVelStateObserver(this,1))
        poetryFormatsResult.observeForever(ElroVelStateObserver(this,2))
    }

    val poetItemClickListener = object : PoetItemClickListener {
        override fun onPoetItemClick(view: View, position: Int) {

            // A null eulogist list yields null title and id; a position outside a non-null list
            // throws. An id such as "poem12" is sent as "12", since replace drops every "poem".
            val bundle = Bundle()
            bundle.putString("filterType", "poem_poet_type")
            bundle.putString(
                "title",
                eulogists.value?.get(position)?.name
            )
            bundle.putString(
                "id",
                eulogists.value?.get(position)?.id?.replace("poem", "")
            )
            (view.context.getActivity() as MainActivity).navControllerLiveData?.value?.run {
                // Popping up to elroVelFragment inclusively before navigating to it swaps the
                // current instance for a new one instead of stacking copies.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.elroVelFragment, true)
                    .build()
                navigate(R.id.elroVelFragment, bundle, options)
            }
        }
    }

    val onSubjectItemClickListener = object : OnSubjectItemClickListener {
        // The two positions index a subject and then one of its sub-subjects; the tapped
        // sub-subject's name and id go into the bundle as in the poet listener.
        override fun onSubjectItemClick(view: View, subSubjectPosition: Int, subjectPosition: Int) {

            val bundle = Bundle()
            bundle.putString("filterType", "poem_subject_type")
            bundle.putString(
                "title",
                subjects.value?.get(subjectPosition)?.subSubjects?.get(subSubjectPosition)?.name
            )
            bundle.putString(
                "id",
                subjects.value?.get(subjectPosition)?.subSubjects?.get(subSubjectPosition)?.id?.replace(
                    "poem",
                    ""
                )
            )
            (view.context as MainActivity).navControllerLiveData?.value?.run {
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.elroVelFragment, true)
                    .build()
                navigate(R.id.elroVelFragment, bundle, options)
            }
        }

    }

    /**
     * Reaches the repository by casting the injected use case to EulogistUseCaseImple, so any
     * other binding throws ClassCastException. The four callbacks each take a different integer
     * index.
     */
    fun getEulogist(request: SearchModelRequest) = executeUseCase(
        { (eulogistUseCase as EulogistUseCaseImple).eulogistItemRepository.getEulogist(request) },
        ElroVelCallback(this, 4), ElroVelCallback(this, 5), ElroVelNoInternetCallback(this, 2), ElroVelCallback(this, 6))

    /**
     * Same pattern as getEulogist, with SubjectItemUseCaseImple and its own set of callback
     * indices.
     */
    fun getSubject(request: SearchModelRequest) = executeUseCase(
        { (subjectItemUseCase as SubjectItemUseCaseImple).subjectItemRepository.getSubject(request) },
        ElroVelCallback(this, 0), ElroVelCallback(this, 2), ElroVelNoInternetCallback(this, 1), ElroVelCallback(this, 3))

    /**
     * Same pattern again, using PoetryFormatUseCaseImple and a third set of indices.
     */
    fun getPoetryFormat(request: SearchModelRequest) = executeUseCase(
        { (poetryFormatUseCase as PoetryFormatUseCaseImple).poetryFormatItemRepository.getPoetryFormat(
            request
        ) },
        ElroVelCallback(this, 7), ElroVelCallback(this, 8), ElroVelNoInternetCallback(this, 0), ElroVelCallback(this, 1))
}
