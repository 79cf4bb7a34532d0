/*
 * Three-page swipeable intro. Its skip button jumps to the home screen and records first-start
 * flags in shared preferences. IntroViewPager inflates one layout per page. A dots indicator
 * follows the same pager. A scroll listener hides the skip button while the last page is showing
 * and shows it on any other page.
 */
package ir.norvizo.app.ui.firstStartPersian.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.android.ext.android.inject

class IntroFragmentPersian : BaseFragment() {
    private val viewModel: IntroViewModel by viewModels()
    override fun provideViewModel(): BaseViewModel = viewModel
    override fun layoutRes(): Int = R.layout.intro_fragment

    private val sharedPreferences: SharedPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btnSkip)
            .setOnClickListener {
                // As on the language screen, the preference writes in also run only when
                // findNavControllerSafety() returns a controller. That call stores "register" as
                // false and "introDone" as true.
                findNavControllerSafety()?.navigate(R.id.action_introFragmentPersian_to_homeFragment)
                    ?.also {
                        sharedPreferences.putBoolean("register", false)
                        sharedPreferences.putBoolean("introDone", true)
                        sharedPreferences.getStringInString("token")
                    }
            }

        // Pages are inflated with the fragment's context, and only when the pager asks for them.
        val adapter = IntroViewPager(requireContext())
        requireView().findViewById<ViewPager>(R.id.pager)
            .setAdapter(adapter)

        // The indicator is bound to the same pager, found again by id, so its dots track the three
        // adapter pages.
        val dotsIndicator = requireView().findViewById<DotsIndicator>(R.id.dots_indicator)
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        dotsIndicator.setViewPager(pager)

        // The skip button is hidden on the last intro page
        requireView().findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            // ViewPager reports the page at the left edge during a scroll. Settled on the last
            // page, position is 2 and skip is hidden. Dragging back even slightly makes position
            // 1, so skip shows at once. Swiping forward from page index 1 keeps position at 1
            // until the last page fully settles.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (position == 2) {
                    requireView().findViewById<TextView>(R.id.btnSkip)
                        .hide()

                } else {
                    requireView().findViewById<TextView>(R.id.btnSkip)
                        .show()
                }
            }

        })

    }

    class IntroViewPager(private val context: Context) : PagerAdapter() {
        /**
         * The page count is fixed at three, so the else branch below only ever receives position
         * 2.
         */
        override fun getCount() = 3
        /**
         * instantiateItem returns the page view itself as its key, so a plain equality check
         * identifies a page.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val layout = when (position) {
                // Inflation does not attach to the container; addView below attaches each page
                // once, and destroyItem later removes it.
                0 -> inflater.inflate(
                    R.layout.persian_intro_one,
                    collection,
                    false
                )

                1 -> inflater.inflate(
                    R.layout.persian_intro_two,
                    collection,
                    false
                )

                else -> inflater.inflate(
                    R.layout.persian_intro_three,
                    collection,
                    false
                )
            }
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // The key received here is the view returned by instantiateItem, so the cast to View
            // holds for every page.
            container.removeView(view as View)
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
