package ir.norvizo.databinding

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.norvizo.DataBinderMapperImpl
import ir.norvizo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    /** Every tag the mapper knows (177 layouts, fragment_splash also as layout-ar) inflates through
     *  DataBindingUtil to its own *Impl binding, with each view its Binding class holds in place
     *  (a layout-ar variant may leave out views of the default layout, as generated bindings do). */
    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViews() {
        val tags = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        val failures = ArrayList<String>()
        // Layouts that host fragments (MiniPlayerFragment, the player's cover and controls) need MainActivity: the start and the player tests inflate them
        for ((tag, layoutId) in tags - setOf("layout/activity_main_0", "layout/fragment_player_0", "layout/fragment_stream_0", "layout/fragment_notification_view_0")) {
            val folder = tag.substringBefore('/')
            val config = Configuration(RuntimeEnvironment.getApplication().resources.configuration)
            config.setLocale(if (folder == "layout-ar") Locale("ar") else Locale("fa"))
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication().createConfigurationContext(config), R.style.AppTheme)
            try {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
                    ?: throw AssertionError("no binding")
                val type = binding.javaClass
                val missing = if (folder != "layout") emptyList() else type.superclass.declaredFields.filter {
                    Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) && it.get(binding) == null
                }.map { it.name }
                when {
                    !type.simpleName.endsWith("Impl") || !type.superclass.simpleName.endsWith("Binding") ->
                        failures += "$tag: ${type.name}"
                    missing.isNotEmpty() -> failures += "$tag: ${type.simpleName} lacks $missing"
                    "${binding.root.tag}".startsWith("layout") -> failures += "$tag: root keeps tag ${binding.root.tag}"
                }
            } catch (e: Throwable) {
                failures += "$tag: $e"
            }
        }
        assertEquals(178, tags.size)
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
