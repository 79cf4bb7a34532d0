package ir.norvizo.app.ui.appUpdate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import app.garranor.ViewStateObserver
import app.randomsound.RandomSoundClickListener
import app.randomsound.SoundButtonRunnable
import ir.norvizo.R
import ir.norvizo.app.base.BaseDialog
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.AppUpdateFragmentBinding

class RandomSoundFragment : BaseDialog<AppUpdateFragmentBinding, RandomSoundViewModel>() {
    //BaseDialog = base entity for dialog fragment
    //AppUpdateFragmentBinding = binding instance from xml for show ui elements
    //RandomSoundViewModel = view model instance for fragment

    val uiHandler = Handler(Looper.getMainLooper()) //handle ui thread

    //posted on uiHandler one second after the view is created
    val autoDismissRunnable = SoundButtonRunnable(this, 0)

    //providing view model instance
    val viewModelDelegate by viewModels<RandomSoundViewModel>()

    override fun createViewModel(): BaseViewModel = viewModelDelegate

    override fun getLayoutId(): Int = R.layout.app_update_fragment

    /**
     * animates the dialog content out while the view is still attached
     */
    fun animateOutAndDismiss() {
        // Returns early once detached, because the binding below needs a live view.
        if (!isAdded || view == null) return
        binding.rootLayout.animate()
            .alpha(0f)
            .scaleX(0.4f)
            .scaleY(0.4f)
            .setDuration(250)
            .setInterpolator(AccelerateInterpolator())
            .start()
        // The overlay finishes at 50 + 200 = 250 ms, together with the 250 ms root animation, so
        // its end action runs after both fades.
        binding.shadowBottom.animate()
            .alpha(0f)
            .setDuration(200)
            .setStartDelay(50)
            .withEndAction(SoundButtonRunnable(this, 1))
            .start()
    }

    override fun onDestroyView() {
        // Clears every pending uiHandler post, including autoDismissRunnable, so none of them runs
        // after the view is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // These window settings run in onStart, when the dialog's window exists. Each call is
        // skipped if the dialog or its window is null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dim the background behind the dialog
        dialog?.window?.setDimAmount(0.5f)
        // Make the dialog full screen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entry: start small, transparent and slightly lower
        binding.rootLayout.apply {
            alpha = 0f
            scaleX = 0.4f
            scaleY = 0.4f
            translationY = 50f
        }
        // This is posted on the view rather than on uiHandler, so removeCallbacksAndMessages in
        // onDestroyView does not cancel it.
        binding.rootLayout.postDelayed(SoundButtonRunnable(this, 3),50)
        binding.shadowBottom.apply {
            alpha = 0f
        }
        binding.shadowBottom.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
        binding.btnClose.setOnClickListener(RandomSoundClickListener(this, 0))
        // Fires after one second unless onDestroyView removes it first.
        uiHandler.postDelayed(autoDismissRunnable, 1000L)
        binding.frmBtnLayout.setOnClickListener(RandomSoundClickListener(this, 1))
        // Bound to viewLifecycleOwner, so the observer is removed with the view rather than with
        // the fragment.
        viewModelDelegate.soundResult.observe(viewLifecycleOwner, ViewStateObserver(this, 20)::invoke)

    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
