/*
 * Checks that ItemSurahBindingImpl, built directly on a view inflated from item_surah, keeps that
 * view as root, maps the name and img views to titleText and imageView, and starts with a rebind
 * pending that executePendingBindings clears.
 */
package ir.norvizo.databinding

import android.view.LayoutInflater
import android.widget.TextView
import ir.norvizo.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemSurahBindingTest {

    @Test
    fun bindingTakesTheViewsOfItsLayoutAndRunsItsPendingRebind() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.item_surah, null, false)
        val binding = ItemSurahBindingImpl(root)

        assertSame(root, binding.root)
        assertSame(root.findViewById<TextView>(R.id.name), binding.titleText)
        assertSame(root.findViewById<android.view.View>(R.id.img), binding.imageView)
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }
}
