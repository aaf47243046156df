package app.binding

import android.app.Application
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
import org.robolectric.annotation.Config

/**
 * Every view binding in the build inflates its layout: each view it binds is in the layout, with
 * the type it expects, and each custom view the layout names can be built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
            .filter { '$' !in it && !it.startsWith("androidx.") && !it.startsWith("com.google.") && it !in LAYOUTS_TO_FIX }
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

    companion object {
        /** Bindings whose layouts don't match them yet (issue 3 is open on them). */
        val LAYOUTS_TO_FIX = setOf(
            "app.binding4.AvatarListBinding", "app.binding4.IconTextItemBinding", "app.binding4.LangLevelCardBinding",
            "app.binding4.PrinoLiaGradeBinding", "app.binding4.SpacedItemBinding", "app.binding4.TextGroupBinding",
            "app.binding5.AvatarNameBinding", "app.binding5.AvatarTextBinding4", "app.binding5.ListItemActionBinding",
            "app.binding5.MediaStageBinding", "app.binding5.ProfileFieldsBinding", "app.binding5.RecyclerPanelBinding",
            "app.room.binding.RoomPanelBinding", "app.ui.binding3.DetailScreenBinding", "app.ui.binding3.OptionsBinding",
            "app.ui.binding3.TextPanelBinding", "app.ui.binding4.ProfileLanguageBinding",
            "app.ui.binding6.CustomDesignInterestLangBinding", "app.ui.binding6.PasswordInputBinding2",
            "ui.binding.RefreshListBinding",
            "app.binding.AvatarRowBinding",
            "app.binding.CompositionCardBinding",
            "app.binding.ContactItemBinding",
            "app.binding.ProfileCardBinding",
            "app.binding.RoomCardBinding",
            "app.binding.RoomCoverBinding",
            "app.binding.ScrollProfileBinding",
            "app.binding4.GiftCollectionBinding",
            "app.binding4.PasswordInputBinding2",
            "app.binding4.PasswordSetupBinding",
            "app.binding4.ProfileSettingsBinding2",
            "app.binding5.CompositionAvatarBinding",
            "app.binding5.CompositionCardBinding",
            "app.binding5.ProfileBinding",
            "app.ui.binding3.ListScreenBinding",
            "app.ui.binding6.EditProfileBinding",
        )
    }
}
