/*
 * Runs one of two actions on the fragment when invoked, chosen by the mode fixed at construction:
 * mode 0 moves the pager to its second page, and any other mode asks the view model for the course
 * detail again.
 */
package app.callbacks.courseinfo

import ir.norvizo.app.ui.training.courseDetail.CourseInfoFragment

class CourseInfoFragmentCallback(
    private val fragment: CourseInfoFragment,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                with(fragment) {
                    binding.pager.setCurrentItem(1)
                }
            }
            else -> {
                with(fragment) {
                    viewModel.getCourseDetail(navArgs.value.courseId)
                }
            }
        }
    }
}
