/*
 * Shows the splash screen and leaves for the main activity only once the public timerFinished and
 * dataLoaded flags are both true when navigateToMain runs. onStart connects the ViewModel's
 * canNavigate and showFavoriteSync LiveData to observers, posts a delayed task on a main-thread
 * Handler and starts the fade-in animations. onDestroyView clears that Handler's queue.
 */
package ir.norvizo.app.ui.login.splash

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ir.norvizo.App
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import app.common.DispatchTask
import app.navigation.listeners.NavigationClickListener
import app.splash.handlers.SplashVisibilityHandler
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.FragmentSplashBinding
import org.koin.android.ext.android.inject

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>() {
    private val sharedPreferences: SharedPreferences by inject()
    private val handler = Handler(Looper.getMainLooper())
    var timerFinished = false
    var dataLoaded = false
    /**
     * Set once navigation starts, so any later call to navigateToMain does nothing.
     */
    private var navigated = false

    fun navigateToMain() {
        // The isAdded check matters because findNavController and requireActivity throw when the
        // fragment is not attached to an activity.
        if (timerFinished && dataLoaded && !navigated && isAdded) {
            navigated = true
            // Setting App.isReady makes any SplashViewModel created afterwards skip its network
            // requests and report canNavigate at once.
            App.isReady = true
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_main_activity))
            // Finishing the hosting activity takes the splash off the back stack, so Back from the
            // main activity does not return here.
            requireActivity().finish()
        }
    }

    override fun getLayoutId() = R.layout.fragment_splash
    override val viewModel by viewModels<SplashViewModel>()

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so the task posted in onStart
        // cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        viewModel.canNavigate.observe(viewLifecycleOwner, SplashVisibilityHandler(this, 0))
        viewModel.showFavoriteSync.observe(viewLifecycleOwner, SplashVisibilityHandler(this, 1))

        binding.retryButton?.setOnClickListener(NavigationClickListener(1, this))

        // Every onStart posts another 2500 ms task, and only onDestroyView clears them.
        handler.postDelayed(DispatchTask(this, 21), 2500)

        binding.contentText?.animate()?.alpha(1f)?.setDuration(400)?.startDelay = 1000
        binding.navaComText.animate().alpha(1f).setDuration(300).startDelay = 1000

    }
}
