package com.solvotec.user.edit.introduce

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Editing the introduction: the text is held to 300 characters, counted as the user types, a translation included. */
@RunWith(RobolectricTestRunner::class)
class UpdateIntroduceActivityTest {

    @Test
    fun introductionIsHeldTo300Characters() {
        val long = "a".repeat(350)
        // As RouterHelper.openUpdateIntroduce passes the current introduction.
        val controller = Robolectric.buildActivity(UpdateIntroduceActivity::class.java, Intent().putExtra("user_introduce", long))
        controller.get().introduce = long
        val activity = controller.setup().get()
        val b = (UpdateIntroduceActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.binding4.SearchTabsBinding

        assertEquals(300, b.etIntroduce.text!!.length)
        assertEquals("300/300", b.titleText.text.toString())

        b.etIntroduce.setText("Hello")
        assertEquals("5/300", b.titleText.text.toString())

        // A translation comes back from the translate tool, cut to 300.
        UpdateIntroduceActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, UpdateIntroduceActivity.TRANSLATE_REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("translated_msg", "b".repeat(400)))
        assertEquals("b".repeat(300), b.etIntroduce.text.toString())
    }
}
