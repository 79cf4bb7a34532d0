package ir.norvizo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The first added fragment of [type] anywhere under the activity (nav hosts, pagers and their children). */
fun <T : Fragment> FragmentActivity.findFragment(type: Class<T>): T? {
    fun walk(fm: FragmentManager): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded) return type.cast(f)
            walk(f.childFragmentManager)?.let { return it }
        }
        return null
    }
    return walk(supportFragmentManager)
}

inline fun <reified T : Fragment> FragmentActivity.findFragment(): T? = findFragment(T::class.java)
