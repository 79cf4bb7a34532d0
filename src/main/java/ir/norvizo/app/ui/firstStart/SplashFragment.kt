/*
 * Shows the splash screen, fades in two text views, then moves to the start screen. The route
 * depends on login and a stored favoriteItemIsSynced flag. When a logged-in user's favorites still
 * need syncing, it waits for the view model's fetch to report Success; otherwise it navigates
 * after a fixed delay. The view model starts that same fetch under the same condition.
 */
package ir.norvizo.app.ui.firstStart

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Success
import ir.norvizo.data.sharedPreferences.SharedPreferences

import kotlinx.android.synthetic.main.fragment_splash.*

import org.koin.android.ext.android.inject

class SplashFragment : BaseFragment() {
    private val viewModel by viewModels<SplashViewModel>()
    private val sharedPreferences by inject<SharedPreferences>()


    override fun onStart() {
        super.onStart()

        // Logged-in users without synced favorites wait for the fetched items; on Success they are
        // copied and the start screen is opened.
        if (!viewModel.sharedPreferences.getBoolean("favoriteItemIsSynced") && viewModel.sharedPreferences.isUserLogin) {
            viewModel.favoriteItemState.observe(viewLifecycleOwner) {
                when (it) {
                    is Success -> {
                        // data!! throws if a Success arrives without data. Only this Success
                        // branch navigates.
                        viewModel.favoriteItems.value = it.data!!
                        NavaNavigation.navigate(
                            R.id.action_splashFragment_to_startFragment,
                            optionsBuilder = {
                                setPopUpTo(R.id.nav_host, true)
                            }
                        )
                    }
                    else -> {}
                }
            }
        } else {
            // The 2400 ms delay ends after both fades have finished, since they start at 1000 ms
            // and last at most 400 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                NavaNavigation.navigate(
                    R.id.action_splashFragment_to_startFragment,
                    optionsBuilder = {
                        setPopUpTo(R.id.nav_host, true)
                    }
                )
            }, 2400)
        }
        txtContent?.animate()?.alpha(1F)?.setDuration(400)?.apply {
            startDelay = 1000
        }
        txtNavaCom.animate().alpha(1f).setDuration(300).setStartDelay(1000)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_splash

}
