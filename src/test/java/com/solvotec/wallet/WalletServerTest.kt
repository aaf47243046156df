package com.solvotec.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.helper.RouterHelper
import appserver.AppServer
import com.solvotec.commonbase.utils.UserInfoManager
import android.os.Looper
import com.solvotec.login.SignIn
import java.time.Duration
import com.solvotec.pay.coin.YeeCoinChargeFragment
import com.solvotec.wallet.bean.WalletYeeBeanFragment
import com.solvotec.wallet.coin.WalletYeeCoinFragment
import com.solvotec.wallet.home.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The wallet against the stand-in server: balances, unpaid charges (coins, discount package, VIP), bean exchange, noble levels, withdraw within its limits with its records, and the Alipay bind. */
@RunWith(RobolectricTestRunner::class)
class WalletServerTest {

    private lateinit var server: AppServer
    private val opened = mutableListOf<Activity>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppServer().start()
        // Frames come with the clock, so the VIP page's endless shine does not keep the looper busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        System.setProperty("app.api.host", server.url)
    }

    @After
    fun tearDown() {
        InstrumentationRegistry.getInstrumentation().run { opened.forEach { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        // What the closed screens post (e.g. dropping their network listener) runs in this test's app.
        shadowOf(Looper.getMainLooper()).idle()
        SignIn.endAppWork()
        // The network receiver is one per process, registered with this test's app: the next app starts without its listeners.
        SignIn.clearNetworkListeners()
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.stop()
        SignIn.assertAllAnswered(server)
        println("asked: " + server.asked.distinct())
    }

    /** Signs a number in as a user does: the phone page sends the code, the code page takes it; answers the identity. */
    private fun signIn(mobile: String): String {
        RouterHelper.openInputPhone(app)
        val phone = open(com.solvotec.login.login.phone.InputPhoneActivity::class.java)
        val phoneViews = binding<app.ui.binding4.ProfileEditBinding>(phone)
        // Next sends the code only with a dial code, which the page's region load sets.
        idle { phoneViews.tvAreaCode.text.isNotEmpty() }
        phoneViews.etPhoneNumber.setText(mobile)
        SignIn.tap(phoneViews.tvNext)
        idle { server.state.smsCodes[mobile] != null && shadowOf(app).peekNextStartedActivity() != null }
        val page = open(com.solvotec.login.login.code.InputCodeActivity::class.java)
        binding<app.ui.binding4.PasswordLoginBinding>(page).pivCode.setText(server.state.smsCodes[mobile])
        // Signed in, the code page goes on (to the profile steps or home); those screens are not this walk's.
        idle { UserInfoManager.getAccessToken().isNotEmpty() && shadowOf(app).peekNextStartedActivity() != null }
        while (shadowOf(app).nextStartedActivity != null) Unit
        return server.state.tokens[UserInfoManager.getAccessToken()]!!
    }

    /** The text of the last toast (the app draws its toasts as a text view). */
    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** A screen's view binding (its lazy `binding` property). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(owner: Any): T = (owner.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(owner) as Lazy<*>).value as T

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            } catch (e: IllegalArgumentException) {
                // The network receiver is a process-wide singleton registered by an earlier test's app.
                if (e.message?.startsWith("Receiver not registered") != true) throw e
            }
            Thread.sleep(20)
        }
    }

    /** Opens the screen the app started last, which must be [cls]. */
    private fun <T : Activity> open(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { opened += it }
    }

    private fun openWallet(): WalletActivity {
        RouterHelper.openWalletHome(app, source = "mine")
        return open(WalletActivity::class.java)
    }

    private fun items(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun coinChargeStaysUnpaid() {
        val me = signIn("13800000001")
        val wallet = openWallet()
        val coins = { wallet.supportFragmentManager.fragments.filterIsInstance<WalletYeeCoinFragment>().singleOrNull()?.takeIf { it.view != null } }
        idle { coins()?.binding?.titleText?.text?.toString() == "0" }
        assertEquals("0", coins()!!.binding.titleText.text.toString())
        // The Alipay products of data.json are listed; the first is tapped.
        val charge = coins()!!.childFragmentManager.fragments.filterIsInstance<YeeCoinChargeFragment>().single()
        val list = charge.requireView().findViewById<RecyclerView>(R.id.rvAlipay)!!
        idle { list.childCount == 2 }
        assertEquals(2, list.childCount)
        assertTrue(texts(list).toString(), texts(list).any { "60" in it })
        SignIn.tap(items(list)[0])
        // The terms come first; agreeing goes on to pay.
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(2131299322))
        idle { server.wallet.orders.isNotEmpty() && toast() == app.getString(R.string.alipay_auth_failed) }
        assertEquals(app.getString(R.string.alipay_auth_failed), toast())
        // The order is kept, unpaid, and no coin was added.
        assertTrue(server.wallet.orders.values.single().let { it.identity == me && !it.paid })
        assertEquals(0L, server.state.coins[me] ?: 0L)
        assertEquals("0", coins()!!.binding.titleText.text.toString())

        // The discount package page offers data.json's first package at its price.
        RouterHelper.openDiscountPackage(wallet)
        val packages = open(com.solvotec.wallet.discount.DiscountPackageActivity::class.java)
        val offer = app.getString(com.solvotec.wallet.R.string.discount_desc).format("6")
        fun pay() = packages.supportFragmentManager.fragments.filterIsInstance<com.solvotec.pay.discount.DiscountPackageFragment>().singleOrNull()?.binding?.tvPay
        idle { pay()?.text?.toString() == offer }
        assertEquals(offer, pay()?.text?.toString())
    }

    @Test
    fun beanExchangeRefusedWithoutBeans() {
        val me = signIn("13800000002")
        val beans = showBeans(openWallet())
        idle { beans.textFive.text.toString() == "0" && beans.recyclerSecond.childCount == 2 }
        assertEquals("0", beans.textFive.text.toString())
        SignIn.tap(items(beans.recyclerSecond)[0])
        idle { toast() == "not enough beans" }
        assertEquals("not enough beans", toast())
        assertEquals(0L, server.state.coins[me] ?: 0L)
    }

    /** The bean tab's withdraw card opens the withdraw page; its tip and question icon show the rate, its link the help page. */
    @Test
    fun beanTabTaps() {
        signIn("13800000008")
        val beans = showBeans(openWallet())
        idle { beans.recyclerSecond.childCount == 2 && beans.slWithdraw.isShown && beans.ivYeeIconQuestion.isShown }
        SignIn.tap(beans.slWithdraw)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        open(com.solvotec.wallet.withdraw.summary.WithdrawSummaryActivity::class.java)
        for (tip in listOf(beans.itvYeeBeanTip, beans.ivYeeIconQuestion)) {
            SignIn.tap(tip)
            // The tip first shows a loading dialog while the rate is fetched; wait for the rate's own.
            idle { ShadowDialog.getLatestDialog()?.let { it.isShowing && "100 beans = 10 coins" in texts(it.window!!.decorView) } == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(texts(dialog.window!!.decorView).toString(), "100 beans = 10 coins" in texts(dialog.window!!.decorView))
            dialog.dismiss()
        }
        SignIn.tap(beans.tvHowToGetYeeBeen)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("https://h5.app.example/ybean/index.html#/", shadowOf(app).nextStartedActivity?.getStringExtra("web_url"))
    }

    private fun showBeans(wallet: WalletActivity): app.ui.binding6.ScrollListBinding {
        val titles = ((WalletActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(wallet) as Lazy<*>).value as app.ui.binding6.IndicatorPagerBinding).indicator
        fun title(text: String, v: View = titles): TextView? = (v as? TextView)?.takeIf { it.text == text }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { title(text, g.getChildAt(it)) } }
        idle { title(wallet.getString(R.string.bv_balance)) != null }
        SignIn.tap(title(wallet.getString(R.string.bv_balance)))
        fun fragment() = wallet.supportFragmentManager.fragments.filterIsInstance<WalletYeeBeanFragment>().singleOrNull()?.takeIf { it.view != null }
        idle { fragment() != null }
        return (WalletYeeBeanFragment::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(fragment()!!) as Lazy<*>).value as app.ui.binding6.ScrollListBinding
    }

    @Test
    fun vipChargeStaysUnpaid() {
        val me = signIn("13800000004")
        RouterHelper.openBuyVip(app, "mine")
        val page = open(com.solvotec.user.vip.BuyVipActivity::class.java)
        fun vip() = page.supportFragmentManager.fragments.filterIsInstance<com.solvotec.pay.vip.VipChargeFragment>().singleOrNull()?.takeIf { it.view != null }
        idle { vip()?.binding?.recyclerView?.adapter?.itemCount == 2 && vip()!!.binding.tvPay.isShown }
        val charge = vip()!!
        // The Alipay set of data.json's VIP products; not a VIP yet, so the button charges rather than renews.
        assertEquals(2, charge.binding.recyclerView.adapter!!.itemCount)
        val titles = (charge.binding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as app.model.VipProductInfo).title }
        assertEquals(listOf("1 month", "3 months"), titles)
        assertEquals(page.getString(com.solvotec.user.R.string.充值), charge.binding.tvPay.text.toString())
        // The privilege table beside it.
        val table = page.supportFragmentManager.fragments.filterIsInstance<com.solvotec.user.vip.VipAuthorityInfoFragment>().single()
        idle { texts(table.requireView()).any { it == "VIP badge" } }
        assertTrue(texts(table.requireView()).toString(), texts(table.requireView()).any { it == "VIP badge" })
        SignIn.tap(charge.binding.tvPay)
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(2131299322))
        val failed = app.getString(com.solvotec.user.R.string.alipay_by_app_failed)
        idle { toast() == failed }
        assertEquals(failed, toast())
        assertTrue(server.wallet.orders.values.single().let { it.identity == me && !it.paid })
        assertTrue(!server.wallet.isVip(me))
    }

    @Test
    fun nobleLevelsShown() {
        signIn("13800000005")
        RouterHelper.openMyNoble(app)
        val page = open(com.solvotec.user.noble.MyNobleActivity::class.java)
        val titles = binding<app.binding4.IndicatorPagerBinding>(page).indicator
        idle { texts(titles).containsAll(listOf("Duke", "Viscount", "King")) }
        assertTrue(texts(titles).toString(), texts(titles).containsAll(listOf("Duke", "Viscount", "King")))
        // The first level's page, the next level of a user with none: its progress line names the level its tab does.
        fun first() = page.supportFragmentManager.fragments.filterIsInstance<com.solvotec.user.noble.MyNobleFragment>()
            .firstOrNull { it.arguments?.getInt(com.solvotec.user.noble.MyNobleFragment.ARG_NOBLE_LEVEL) == 1 && it.view != null }
        idle { first() != null }
        val progress = binding<app.binding4.ProfileFullBinding>(first()!!).eighthTextView
        assertTrue(progress.text.toString(), progress.isShown && progress.text.contains(texts(titles).first(), ignoreCase = true))
        // One panel a page: the first level's the way up, the third's (two above the next) the can't-see tip.
        fun panels(level: Int) = page.supportFragmentManager.fragments.filterIsInstance<com.solvotec.user.noble.MyNobleFragment>()
            .firstOrNull { it.view != null && it.arguments?.getInt(com.solvotec.user.noble.MyNobleFragment.ARG_NOBLE_LEVEL) == level }
            ?.let { binding<app.binding4.ProfileFullBinding>(it) }?.run { listOf(fifthTextView, sevenTextView, slCanNotSeeLevelUpTip).map { it.isShown } }
        idle { panels(1) == listOf(false, true, false) }
        assertEquals(listOf(false, true, false), panels(1))
        SignIn.tap(SignIn.text(page, "King"))
        idle { panels(3) == listOf(false, false, true) }
        assertEquals(listOf(false, false, true), panels(3))
        // The page ends what it started: its privileges answered, its progress bar's 500 ms growth done.
        idle { "Noble.Privilege.Spec" in server.asked }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun withdrawNeedsACertifiedAlipayAccount() {
        val me = signIn("13800000006")
        RouterHelper.openWithdraw(app)
        val page = open(com.solvotec.wallet.withdraw.summary.WithdrawSummaryActivity::class.java)
        val summary = binding<app.ui.binding6.ToolbarPageBinding>(page)
        idle { summary.iconTextEight.text.toString() == "0" }
        // No beans and no account: nothing to withdraw, the tip says why.
        assertEquals("0", summary.iconTextEight.text.toString())
        assertTrue(!summary.tvApplyWithdraw.isEnabled)
        assertEquals("Bind an Alipay account to withdraw", summary.tvTip.text.toString())
        // No withdraw yet: the records page lists none.
        SignIn.tap(summary.ivRecord)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val records = open(com.solvotec.wallet.withdraw.record.WithdrawRecordActivity::class.java)
        val recordList = binding<app.ui.binding6.RefreshListBinding>(records).recyclerList
        idle { "Wallet.WithdrawLog" in server.asked && !binding<app.ui.binding6.RefreshListBinding>(records).refreshLayout.isRefreshing }
        assertEquals(0, (recordList.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
        SignIn.tap(summary.itvBindAlipay)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val bind = open(com.solvotec.wallet.bind.BindAlipayAccountActivity::class.java)
        bind.findViewById<TextView>(2131296889)!!.text = "mia@example.com"
        SignIn.tap(bind.findViewById<View>(R.id.tvNext))
        bind.findViewById<TextView>(2131296901)!!.text = "Mia"
        bind.findViewById<TextView>(2131296898)!!.text = "11010519491231002X"
        SignIn.tap(bind.findViewById<View>(R.id.tvToVerify))
        // The certification is handed to the Alipay app by a deep link ...
        idle { shadowOf(app).peekNextStartedActivity()?.data?.scheme == "alipays" }
        assertEquals("alipays", shadowOf(app).nextStartedActivity?.data?.scheme)
        // ... which never certifies here: back on the page, the check fails and nothing is bound.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(bind); callActivityOnResume(bind) }
        idle { toast() == app.getString(2131886242) }
        assertEquals(app.getString(2131886242), toast())
        assertTrue(server.wallet.alipay[me] == null)
        assertTrue("User.AlipayAccountBind" !in server.asked)
    }

    /** Beans (received from gifts, another part's doing) go out to an Alipay account (bound once its certification passed, which needs the Alipay app) within the limits, and the withdraw is recorded. */
    @Test
    fun withdrawWithinLimitsIsRecorded() {
        val me = signIn("13800000007")
        server.state.beans[me] = 1500
        server.wallet.alipay[me] = "mia@example.com" to "Mia"
        RouterHelper.openWithdraw(app)
        val summary = binding<app.ui.binding6.ToolbarPageBinding>(open(com.solvotec.wallet.withdraw.summary.WithdrawSummaryActivity::class.java))
        idle { summary.iconTextEight.text.toString() == "1500" && summary.tvApplyWithdraw.isEnabled }
        SignIn.tap(summary.tvApplyWithdraw)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val amount = binding<app.ui.binding6.ProfileHeaderBinding>(open(com.solvotec.wallet.withdraw.apply.ConfirmWithdrawAmountActivity::class.java))
        // Below data.json's minimum of 1000, or above the balance: Next stays off, the tip says why.
        amount.etWithdrawAmount.setText("500")
        assertEquals(app.getString(2131888178).format(1000), amount.tvWithdrawAccountTip.text.toString())
        assertTrue(!amount.tvNext.isEnabled)
        amount.etWithdrawAmount.setText("2000")
        assertEquals(app.getString(2131888388), amount.tvWithdrawAccountTip.text.toString())
        assertTrue(!amount.tvNext.isEnabled)
        amount.etWithdrawAmount.setText("1200")
        assertTrue(amount.tvNext.isEnabled)
        SignIn.tap(amount.tvNext)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val info = open(com.solvotec.wallet.withdraw.apply.ConfirmWithdrawInfoActivity::class.java)
        // 1200 beans at data.json's rate of 0.01 are 12.00 to the account.
        val details = binding<app.ui.binding6.ItemDetailBinding>(info)
        assertEquals("mia@example.com", details.statusIcon.text.toString())
        assertTrue(details.labelText5.text.toString(), details.labelText5.text.endsWith("12.00"))
        SignIn.tap(details.labelText3)
        idle { server.state.beans[me] == 300L && info.isFinishing }
        assertEquals(300L, server.state.beans[me])
        SignIn.tap(summary.ivRecord)
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val records = open(com.solvotec.wallet.withdraw.record.WithdrawRecordActivity::class.java)
        val list = binding<app.ui.binding6.RefreshListBinding>(records).recyclerList
        fun rows() = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as app.model.WithdrawRecordInfo).withdrawNumValue }
        idle { rows().isNotEmpty() }
        assertEquals(listOf(1200), rows())
    }

    // ---- the rules the jobs rest on ----

    /** Beans received (from gifts, another part's doing) become coins only as far as they go. */
    @Test
    fun beansExchangeAsFarAsTheyGo() {
        val me = signIn("13800000003")
        server.state.beans[me] = 150
        val beans = showBeans(openWallet())
        idle { beans.textFive.text.toString() == "150" && beans.recyclerSecond.childCount == 2 }
        SignIn.tap(items(beans.recyclerSecond)[0])
        idle { beans.textFive.text.toString() == "50" }
        assertEquals("50", beans.textFive.text.toString())
        assertEquals(10L, server.state.coins[me])
        // The second product costs more than is left.
        SignIn.tap(items(beans.recyclerSecond)[1])
        idle { toast() == "not enough beans" }
        assertEquals(50L, server.state.beans[me])
    }
}
