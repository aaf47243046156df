package com.solvotec.user.account.bind

import android.app.Activity
import android.content.Intent
import app.binding4.ToolbarSearchBinding
import com.solvotec.commonbase.dao.resp.RegionCodeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Binding a phone: the number length each region needs before Next, and the region chosen on the region screen. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {

    @Test
    fun numberLengthFollowsTheRegion() {
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        val b = (BindPhoneActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarSearchBinding
        fun chooseRegion(code: String) {
            // What the region screen (ChooseRegionCodeActivity) hands back.
            val data = Intent().putExtra("choose_region_code", RegionCodeBean.RegionLetter.RegionCode().apply { this.code = code })
            BindPhoneActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }.invoke(activity, BindPhoneActivity.REQUEST_CODE_CHOOSE_REGION, Activity.RESULT_OK, data)
        }

        chooseRegion("+1")
        assertEquals("+1", b.tvRegionCode.text.toString())
        b.etPhone.setText("12345")
        assertFalse(b.tvNext.isEnabled)
        b.etPhone.setText("123456789012345")
        assertTrue(b.tvNext.isEnabled)

        // China needs exactly eleven digits; a longer number is cut to eleven.
        chooseRegion("+86")
        assertEquals("12345678901", b.etPhone.text.toString())
        assertTrue(b.tvNext.isEnabled)
        b.etPhone.setText("1380013800")
        assertFalse(b.tvNext.isEnabled)

        // Leaving without a redirect page reports success to the caller.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
