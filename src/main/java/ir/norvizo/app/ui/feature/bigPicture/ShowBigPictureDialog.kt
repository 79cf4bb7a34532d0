/*
 * Full-screen dialog that pages through the image strings in its navigation arguments, opening at
 * the given position. Every onStart stretches the window across the screen on a transparent
 * background and gives the previous and next buttons BigPictureNavListener handlers built with 0
 * and 1. Only the first start, detected by the pager still lacking an adapter, attaches an
 * ImageViewPager whose page tap dismisses the dialog. That start also adds a page listener that
 * toggles the buttons and moves to the start position.
 */
package ir.norvizo.app.ui.feature.bigPicture

import app.bigpicture.listeners.BigPictureNavListener
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import ir.norvizo.R
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.utils.hideView
import ir.norvizo.app.utils.showView
import ir.norvizo.databinding.DialBigPictureBinding

class ShowBigPictureDialog: BaseDialog<DialBigPictureBinding, BigPictureViewModel>() {

    val args by navArgs<ShowBigPictureDialogArgs>()

    private val bigPictureViewModel: BigPictureViewModel by viewModels()

    override fun getLayoutId() = R.layout.dial_big_picture

    override fun createViewModel() = bigPictureViewModel

    override fun onStart() {
        super.onStart()

        // The transparent background shows only the page content inside the stretched window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The adapter is only attached once, when the fragment has a view.
        val firstStart = binding.imagesPager.adapter == null
        if (firstStart) view?.let {
            val viewpagerAdapter = ImageViewPager(
                requireContext(),
                args.imageId,
                clickCallback = { },
                dismissCallback = {
                    dismiss()
                }
            )

            binding.imagesPager.adapter = viewpagerAdapter
        }

        binding.imagesPager.isSaveEnabled = true

        binding.previousButton.setOnClickListener(BigPictureNavListener(this, 0))

        // With a single image no page change ever shows next, so it keeps the visibility the
        // layout gives it.
        if(firstStart && args.imageId.size > 1)
            binding.nextButton.showView()

        binding.nextButton.setOnClickListener(BigPictureNavListener(this, 1))

        // Guarded like the adapter so repeated starts don't stack duplicate listeners.
        if (firstStart) binding.imagesPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                position.toString()
                if (position == 0)
                    binding.previousButton.hideView()
                else
                    binding.previousButton.showView()
                // With three images, position 2 hides next, while positions 0 and 1 show it.
                if (position == args.imageId.size - 1)
                    binding.nextButton.hideView()
                else
                    binding.nextButton.showView()

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Set after the listener is registered so the jump can update the buttons.
        if (firstStart) binding.imagesPager.currentItem = args.position
    }
}
