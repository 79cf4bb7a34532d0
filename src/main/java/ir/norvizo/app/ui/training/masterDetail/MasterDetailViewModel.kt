/*
 * Holds the state for the master detail screen. It resolves MasterDetailUseCase from Koin on first
 * use and takes raw results in resultLiveData. An observer registered at construction passes the
 * loaded detail on to messageLiveData. The companion binding adapter fills a RecyclerView with a
 * CoursesAdapter, and itemCourseItemClickListener navigates to the course info screen.
 */
package ir.norvizo.app.ui.training.masterDetail

import android.app.Application
import android.view.View

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import app.observers2.ViewStateObserver
import ir.norvizo.domain.interaction.MasterDetailUseCase
import ir.norvizo.domain.model.Course
import ir.norvizo.domain.model.MasterDetail

import org.koin.core.component.KoinComponent

class MasterDetailViewModel(application: Application) :
    BaseViewModel(application), KoinComponent {
    /**
     * SYNCHRONIZED means concurrent first reads resolve the use case only once. The fragment reads
     * this property to issue its request.
     */
    val useCaseLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get<MasterDetailUseCase>()
        }
    /** View states of the detail request (Success, Error, NoInternetState). */
    val resultLiveData = MutableLiveData<Any>()

    val messageLiveData = MutableLiveData<MasterDetail>()

    init {
        // observeForever has no lifecycle owner, so every loaded detail reaches messageLiveData
        // even when no view is observing.
        resultLiveData.observeForever(ViewStateObserver(this, 29))
    }

    companion object {
        @JvmStatic
        @BindingAdapter("bindCourses", "bindCourseItemClickListener")
        fun bindCourses(
            listView: RecyclerView,
            items: List<Course>?,
            itemClickListener: CourseItemsClickListener
        ) {


            // A null list leaves the current adapter in place. Each non-null list replaces the
            // whole adapter instead of updating it.
            if (items != null) {
                listView.adapter =
                    CoursesAdapter().apply {
                        this.items = items
                        this.itemClickListener = itemClickListener
                    }

            }
        }
    }

    val itemCourseItemClickListener = object : CourseItemsClickListener {
        override fun onItemClick(view: View, courseId: String) {
            // The course id is passed under the key "courseId", so the destination has to read it
            // by that exact name.
            Navigation.findNavController(view).navigate(
                R.id.courseInfoFragment,
                bundleOf("courseId" to courseId)
            )
        }
    }
}
