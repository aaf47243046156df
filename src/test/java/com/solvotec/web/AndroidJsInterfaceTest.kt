/*
 * Opens the real web screen the way a link does, finds its single WebView and the object
 * registered under the name "android", then calls that object's methods as a page would. Answers
 * to the page come back as JavaScript the screen evaluates, which the Robolectric shadow records
 * as lastEvaluatedJavascript. Screens the object opens are read from the web screen's next started
 * activity. Each test opens its own screen through openPage.
 */
package com.solvotec.web

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import app.helper.RouterHelper
import com.solvotec.commonbase.constant.deviceID
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.homepage.gift_wall.detail.PrinoLiaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What a web page asks of the app through its "android" object, in the real web screen. */
@RunWith(RobolectricTestRunner::class)
class AndroidJsInterfaceTest {

    /**
     * Depth-first search of the view tree; callers use single(), which fails if the layout holds
     * none or several WebViews.
     */
    private fun webViewsIn(root: android.view.View): List<WebView> = when (root) {
        is WebView -> listOf(root)
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { webViewsIn(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The web screen as a link opens it, its web view, and the object its page calls. */
    private fun openPage(): Triple<Activity, WebView, AndroidJsInterface> {
        // A plain activity is the caller, so the intent the router starts can be taken from its
        // shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openWebUrl(host, "https://example.invalid/event")
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Runs posted main-looper work so the page's setup finishes before the WebView is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        val web = webViewsIn(page.window.decorView).single()
        return Triple(page, web, shadowOf(web).getJavascriptInterface("android") as AndroidJsInterface)
    }

    @Test
    fun pageGetsTheSignedInUsersHeaderAndAppInfo() {
        // A signed-in user with token "tok-7" and identity "u7", both of which the header reply
        // must carry.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u7" })
        UserInfoManager.putAccessToken("tok-7")
        val (_, web, js) = openPage()

        js.getRequestHeader()
        val header = shadowOf(web).lastEvaluatedJavascript
        assertTrue(header, header.startsWith("setRequestHeader(") && header.contains("tok-7") && header.contains("u7"))
        // After getRequestHeader has been answered, the custom web view must report the page as
        // ready.
        assertTrue((web as CommonWebView).isPageReady())

        js.getAppInfo()
        val info = shadowOf(web).lastEvaluatedJavascript
        assertTrue(info, info.startsWith("setAppInfo(") && info.contains("tok-7"))
    }

    @Test
    fun appInfoHoldsBackTheDeviceIdBeforeTheTermsAreAgreed() {
        // The terms are not marked as agreed in this test, so the device id, checked below to be
        // non-empty, must be absent from the reply.
        val (_, web, js) = openPage()

        js.getAppInfo()
        val info = shadowOf(web).lastEvaluatedJavascript
        assertTrue(info, info.startsWith("setAppInfo(") && deviceID.isNotEmpty() && !info.contains(deviceID))
    }

    @Test
    fun giftWallOpensForTheUserAndBadDataOpensNothing() {
        val (page, _, js) = openPage()

        // A JSON object with user_id opens the gift wall detail with that id as the "user_id"
        // extra.
        js.openPrinoLia("""{"user_id":"520"}""")
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PrinoLiaDetailActivity::class.java.name, next?.component?.className)
        assertEquals("520", next?.extras?.getString("user_id"))

        // Without user_id, or with text that is not JSON, nothing starts. nextStartedActivity
        // removes what it returns, so the earlier launch no longer counts and the result must be
        // null.
        js.openPrinoLia("""{"gift_id":2}""")
        js.openPrinoLia("not json")
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun schemeJumpFollowsItsRouteElseGoesThroughTheTransit() {
        val (page, _, js) = openPage()

        // A link with route=homepage opens the other user's homepage, with the identity query
        // value as its "identity" extra.
        js.schemeJump("palpal://open?route=homepage&identity=u9")
        val homepage = shadowOf(page).nextStartedActivity
        assertEquals(com.solvotec.user.homepage.OtherHomepageActivityV2::class.java.name, homepage?.component?.className)
        assertEquals("u9", homepage?.extras?.getString("identity"))

        // No route: the whole link goes to the transit screen, which reads it like any outside link.
        js.schemeJump("palpal://open?page=x")
        val transit = shadowOf(page).nextStartedActivity
        // Compared by class name only.
        assertEquals("com.solvotec.palpal.transit.TransitActivity", transit?.component?.className)
        assertEquals("palpal://open?page=x", transit?.extras?.getString("schema_link"))
    }
}
