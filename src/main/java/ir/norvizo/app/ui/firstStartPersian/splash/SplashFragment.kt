/*
 * Shows the splash screen, then finishes the hosting activity and navigates to the main activity.
 * A logged-in user whose favorites are not yet marked synced waits until favoriteItemState leaves
 * Loading. Everyone else waits on a timed runnable posted to a main-thread Handler, which is
 * cancelled in onStop.
 */
package ir.norvizo.app.ui.firstStartPersian.splash

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.Success
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.FragmentSplashBinding
import org.koin.android.ext.android.inject

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>() {

    override val viewModel: SplashViewModel by viewModels()

    private val sharedPreferences: SharedPreferences by inject()

    private val handler = Handler(Looper.getMainLooper())

    private val navigateRunnable = Runnable { navigateToMain() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    private fun navigateToMain() {
        // The delayed runnable can fire after the fragment is detached, when requireActivity would
        // throw.
        if (!isAdded) return

        viewModel.webServerState.observe(viewLifecycleOwner) { webServerState ->
            val webServerFetched = webServerState is Success
        }


        // Finishing this activity keeps the splash screen out of the back stack once the main
        // activity starts.
        requireActivity().finish()
        findNavController().navigate(SplashFragmentDirections.actionToMainActivity())
    }

    override fun onStart() {
        super.onStart()

        // Favorites are synced first when not yet synced and the preferences allow it
        if (!viewModel.sharedPreferences.preferences.getBoolean("favoriteItemIsSynced",false) && viewModel.sharedPreferences.isLoggedIn()){

            // onStart runs on every restart, so earlier observers are cleared to avoid duplicate
            // navigation calls.
            viewModel.favoriteItemState.removeObservers(viewLifecycleOwner)
            viewModel.favoriteItemState.observe(viewLifecycleOwner) { favoriteItemState ->
                if (favoriteItemState !is Loading ) {
                    if (isAdded) {

                        requireActivity().finish()
                        findNavController().navigate(SplashFragmentDirections.actionToMainActivity())
                    }

                }

            }
        }else{
            // Clearing first ensures a repeated onStart never leaves two pending navigations.
            handler.removeCallbacks(navigateRunnable)
            // After a fixed 2400 ms delay, navigateToMain runs on the main thread. The pending
            // call is removed in onStop and posted again on the next onStart.
            handler.postDelayed(navigateRunnable, 2400)
        }


        // This view is nullable in the binding, so its fade-in is skipped when the layout lacks
        // it.
        binding.feramroozText?.animate()?.alpha(1f)?.setDuration(400)?.setStartDelay(1000)

        binding.textView.animate().alpha(1f).setDuration(300).setStartDelay(1000)

    }

    override fun onStop() {
        // Cancelling here keeps navigation from running while the fragment is stopped.
        handler.removeCallbacks(navigateRunnable)
        super.onStop()
    }
}
