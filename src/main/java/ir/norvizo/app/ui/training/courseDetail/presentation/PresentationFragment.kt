package ir.norvizo.app.ui.training.courseDetail.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.courseDetail.handlers.CoursePurchaseClickListener
import app.garranor.ViewStateObserver
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.IntroductionFragmentBinding
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.payment.PurchaseHelper

class PresentationFragment(
    val courseDetail: CourseDetail? = null,
    val navigateToSession: () -> Unit = {},
    val callCourseServiceAgain: () -> Unit = {}
) : BaseFragment<IntroductionFragmentBinding, PresentationViewModel>()
{
    override fun getLayoutId(): Int = R.layout.introduction_fragment
    override val viewModel: PresentationViewModel by viewModels()
    var whiteListRequested = false
    val purchaseHelper: PurchaseHelper by lazy { PurchaseHelper(PurchaseListener(this)) }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        courseDetail?.let {
            viewModel.courseDetailLiveData?.value = it
        }
    }

    override fun onDetach()
    {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // layoutBottom shows while the course is still to be bought (with its price): it starts
        // the purchase; layoutTop shows for a registered or free course and opens the sessions.
        binding.layoutBottom.setOnClickListener(CoursePurchaseClickListener(1, this))
        binding.layoutTop.setOnClickListener(CoursePurchaseClickListener(0, this))
        // Only a successful white-list request reloads the course.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { ViewStateObserver(this, 16).invoke(it) }
        if (isAdded)
        {
            // connects the billing client to the hosting activity
            purchaseHelper.setup(requireActivity())
        }
    }


}
