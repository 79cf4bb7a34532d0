/*
 * Shows a three-page intro pager with a dots indicator under it, backed by an adapter built on the
 * host activity. The adapter inflates one layout per page and gives each inflated view back to the
 * pager as that page's key. On the last page a skip button reads the injected preferences to pick
 * the next activity, marks the first start as passed and finishes the host activity.
 */
package ir.norvizo.app.ui.firstStart.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.splash.SplashActivity
import ir.norvizo.data.sharedPreferences.SharedPreferences

import kotlinx.android.synthetic.main.intro_fragment.*

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IntroFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.intro_fragment
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Created lazily and scoped to this fragment, so getViewModel returns the same instance on
     * every call.
     */
    private val viewModel by viewModels<IntroViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pager and ViewPagerAdapter
        pager.adapter = MyViewPagerAdapter(requireActivity())
        // Binds the indicator to this pager, so its dots follow the pager's pages.
        dots_indicator.setViewPager(pager)
    }

    class MyViewPagerAdapter(private val activity: FragmentActivity) : PagerAdapter(), KoinComponent {
        /**
         * Resolved through Koin on first read, which is the first skip tap.
         */
        private val preferences: SharedPreferences by inject()

        override fun getCount(): Int {
            // Fixed at three pages: position 0 shows intro_one, 1 shows intro_two, and any other
            // position falls to the else branch with intro_three.
            return 3
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key is its own inflated view, so a page matches only itself.
            return view == `object`
        }

        /**
         * Inflates without attaching, adds the view to the container itself, and returns that view
         * so destroyItem can remove it later.
         */
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(activity)
            return when (position) {
                0 -> {
                    val layout = inflater.inflate(R.layout.intro_one, collection, false)
                    collection.addView(layout)
                    layout
                }
                1 -> {
                    val layout = inflater.inflate(R.layout.intro_two, collection, false)
                    collection.addView(layout)
                    layout
                }
                else -> {
                    val layout = inflater.inflate(R.layout.intro_three, collection, false)
                    collection.addView(layout)
                    val btnSkip: TextView = layout.findViewById(R.id.btnSkip)
                    btnSkip.setOnClickListener {
                        // A logged-out user goes to SplashActivity and a logged-in one goes to
                        // MainActivity.
                        if (!preferences.loginStatus) {
                            activity.startActivity(Intent(activity, SplashActivity::class.java))
                        } else {
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                        }
                        // The flag is set whichever screen was started, before the intro activity
                        // closes.
                        preferences.passFirstStart = true
                        activity.finish()
                    }
                    layout
                }
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // The cast holds because instantiateItem returns the inflated view in every branch.
            container.removeView(view as View)
        }
    }

}
