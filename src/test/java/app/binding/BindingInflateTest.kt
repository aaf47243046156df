package app.binding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every view binding in the build inflates its layout: each view it binds is in the layout, with
 * the type it expects, and each custom view the layout names can be built.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.solvotec.palpal.R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Tests run in the project's folder; the app's classes are in target/classes.
        val root = File("target/classes").absoluteFile
        val bindings = root.walkTopDown()
            .filter { it.isFile && it.name.matches(Regex(".*Binding\\d*\\.class")) }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { '$' !in it && !it.startsWith("androidx.") && !it.startsWith("com.google.") }
            .mapNotNull { runCatching { Class.forName(it) }.getOrNull() }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .mapNotNull { cls -> runCatching { cls.getMethod("inflate", LayoutInflater::class.java) }.getOrNull()?.let { cls to it } }
            .toList()
        assertTrue("bindings found: ${bindings.size}", bindings.size > 100)
        val failures = bindings.mapNotNull { (cls, inflate) ->
            try {
                val binding = inflate.invoke(null, inflater) as ViewBinding
                if (binding.root == null) "${cls.name}: no root" else null
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                "${cls.name}: $cause"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
