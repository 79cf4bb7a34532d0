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
import elrovel.ElroVelStateObserver

class ElroVelListViewModel(application: Application) : BaseViewModel(application) {
    private val eulogists = MutableLiveData<List<Eulogist>>()
    private val subjects = MutableLiveData<List<Subject>>()
    private val poetryFormats = MutableLiveData<List<PoetryFormatModel>>()

    val filterSelection = MutableLiveData<Any>()

    private val poetryFormatUseCase: PoetryFormatUseCase by inject()
    private val subjectItemUseCase: SubjectItemUseCase by inject()
    private val eulogistUseCase: EulogistUseCase by inject()

    private val eulogistsResult = MutableLiveData<Any?>()
    private val subjectsResult = MutableLiveData<Any?>()
    private val poetryFormatsResult = MutableLiveData<Any?>()

    init {
        // observeForever needs no LifecycleOwner, so all three result streams reach their
        // observers from construction on. The second argument is what tells the three observers
        // apart.
        poetryFormatsResult.observeForever(ElroVelStateObserver(this,0))
        subjectsResult.observeForever(ElroVelStateObserver(this,1))
        eulogistsResult.observeForever(ElroVelStateObserver(this,2))
    }

    val poemItemClickListener = object : PoetItemClickListener {
        override fun onPoetItemClick(view: View, position: Int) {

            // If eulogists has no value yet, "title" and "id" are stored as null. A position
            // outside the list throws.
            val bundle = Bundle()
            bundle.putString("filterType", "poem_poet_type")
            bundle.putString(
                "title",
                eulogists.value?.get(position)?.name
            )
            // Every "poem" in the id is removed, e.g. "poem12" becomes "12".
            bundle.putString(
                "id",
                eulogists.value?.get(position)?.id?.replace("poem", "")
            )
            (view.context.getActivity() as MainActivity).navControllerLiveData?.value?.run {
                // The inclusive popUpTo removes the current filter screen first, so repeated
                // filter picks replace each other instead of stacking on the back stack.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.elroVelFragment, true)
                    .build()
                navigate(R.id.elroVelFragment, bundle, options)
            }
        }
    }

    val onSubjectItemClickListener = object : OnSubjectItemClickListener {
        override fun onSubjectItemClick(view: View, subSubjectPosition: Int, subjectPosition: Int) {

            val bundle = Bundle()
            bundle.putString("filterType", "poem_subject_type")
            bundle.putString(
                "title",
                subjects.value?.get(subjectPosition)?.subSubjects?.get(subSubjectPosition)?.name
            )
            // The id is stripped of "poem" the same way as the poet id.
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
     * The cast only works when the injected use case is EulogistUseCaseImple. Any other binding
     * throws ClassCastException.
     */
    private suspend fun getEulogist(request: SearchModelRequest) =
        (eulogistUseCase as EulogistUseCaseImple).eulogistItemRepository.getEulogist(request)

    /**
     * The cast only works when the injected use case is SubjectItemUseCaseImple.
     */
    private suspend fun getSubject(request: SearchModelRequest) =
        (subjectItemUseCase as SubjectItemUseCaseImple).subjectItemRepository.getSubject(request)

    /**
     * The cast only works when the injected use case is PoetryFormatUseCaseImple.
     */
    private suspend fun getPoetryFormat(request: SearchModelRequest) =
        (poetryFormatUseCase as PoetryFormatUseCaseImple).poetryFormatItemRepository.getPoetryFormat(
            request
        )
}
