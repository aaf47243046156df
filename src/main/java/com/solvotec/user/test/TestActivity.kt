/*
 * A debug screen that binds test actions to views in the inflated layout and to buttons added at
 * runtime, and shows their results in text views. The actions reset a hook service, store a test
 * mode value in SpHelper, open a test launcher, and print locale, digit and ICU details. The
 * binding is lazy, so whichever of init and initUiConfig reads it first inflates the layout, and
 * both then share that one instance. init also starts a PAG animation whose texts and images are
 * replaced once the file loads asynchronously, fills a recycler list after a delay, and logs the
 * system night mode as a small code.
 */
package com.solvotec.user.test

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.graphics.Color
import android.icu.text.DecimalFormatSymbols
import android.icu.text.NumberingSystem
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ads.service.TranslateAdServiceProvider
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.user.R
import helper.DensityHelper
import app.helper.PicLoaderHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.hook.ActivityHook
import image.drawableToBitmap
import java.util.Locale
import kotlinx.coroutines.delay
import log.AppLogger
import app.log.ToastHelper
import log.getResDrawable
import org.libpag.PAGImage
import recycler.RecyclerListAdapter
import app.state.LoadConfig
import app.state.StateViewConfig
import app.binding4.EditFormBinding
import app.image.setThrottledClickListener

class TestActivity : CommonMvpActivity() {
    /**
     * Inflated on first access and then cached. NONE skips locking, so this must only be read from
     * the main thread.
     */
    private val binding: EditFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        EditFormBinding.inflate(layoutInflater)
    }

    /**
     * One instance is shared: setupRecyclerView attaches it, then fills it later with setList from
     * a coroutine.
     */
    private val adapter = RecyclerListAdapter()

    /**
     * Resolved through RouterHelper on first use. It may be null, and the safe calls below then
     * turn the test-tool actions into no-ops.
     */
    private val adMobManager: TranslateAdServiceProvider? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)
    }

    /**
     * Most actions are reachable twice: through a view in the inflated layout with a plain click
     * listener, and through a button that addDemoButton appends with a throttled listener and
     * usually a toast.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        playPagAnimation()
        setupRecyclerView()
        logSystemUiMode()

        // Fetched once and captured by both reset listeners; if it is null, both resets do
        // nothing.
        val hook = RouterHelper.getService(ActivityHook::class.java)

        binding.button1.setOnClickListener {
            hook?.reset()
        }
        addDemoButton("重置已执行的合规请求") {
            hook?.reset()
            ToastHelper.showShort("重置已执行的合规请求")
        }

        // The mode values are 0 for text2, 1 for text1 and 2 for text3. Each action only stores
        // the value, so its effect depends on whatever reads SpHelper later.
        binding.text2.setOnClickListener {
            SpHelper.testAdmobUmpMode = 0
        }
        addDemoButton("清理合规要求，进行数据合规检测与请求") {
            SpHelper.testAdmobUmpMode = 0
            ToastHelper.showShort("清理合规要求，进行数据合规检测与请求")
        }

        binding.text1.setOnClickListener {
            SpHelper.testAdmobUmpMode = 1
        }
        addDemoButton("冷启动模拟 EEA 数据合规请求") {
            SpHelper.testAdmobUmpMode = 1
            ToastHelper.showShort("冷启动模拟 EEA 数据合规请求")
        }

        binding.text3.setOnClickListener {
            SpHelper.testAdmobUmpMode = 2
        }
        addDemoButton("冷启动模拟 US State 数据合规请求") {
            SpHelper.testAdmobUmpMode = 2
            ToastHelper.showShort("冷启动模拟 US State 数据合规请求")
        }

        binding.text5.setOnClickListener {
            adMobManager?.testLauncher?.openTest(this)
        }
        addDemoButton("开启 AdMob 测试工具") {
            adMobManager?.testLauncher?.openTest(this)
        }

        // Each of text6 to text9 is added to container just after the button that writes into it,
        // so every output line sits directly below its button.
        val text6 = CommonTextView(this)
        text6.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        text6.setPadding(DensityHelper.dp2px(16), DensityHelper.dp2px(8), DensityHelper.dp2px(16), DensityHelper.dp2px(8))
        addDemoButton("打印 languageTag()") {
            // Uses the FORMAT category, which is the locale used for number and date formatting
            // and can differ from the display locale.
            text6.text = Locale.getDefault(Locale.Category.FORMAT).toLanguageTag()
        }
        binding.container.addView(text6)

        val text7 = CommonTextView(this)
        text7.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        text7.setPadding(DensityHelper.dp2px(16), DensityHelper.dp2px(8), DensityHelper.dp2px(16), DensityHelper.dp2px(8))
        addDemoButton("打印 zeroDigit ") {
            // Shows the zero character of the default format locale's decimal symbols, for example
            // '0' for Latin digits.
            text7.text = DecimalFormatSymbols.getInstance().zeroDigit.toString()
        }
        binding.container.addView(text7)

        val text8 = CommonTextView(this)
        text8.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        text8.setPadding(DensityHelper.dp2px(16), DensityHelper.dp2px(8), DensityHelper.dp2px(16), DensityHelper.dp2px(8))
        addDemoButton("打印 androidICUVersion ") {
            text8.text = android.icu.util.VersionInfo.ICU_VERSION.toString()
        }
        binding.container.addView(text8)

        val text9 = CommonTextView(this)
        text9.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        text9.setPadding(DensityHelper.dp2px(16), DensityHelper.dp2px(8), DensityHelper.dp2px(16), DensityHelper.dp2px(8))
        addDemoButton("打印 androidNumName ") {
            // The name is the ICU identifier of the locale's numbering system, such as latn for
            // Western digits.
            text9.text = NumberingSystem.getInstance(Locale.getDefault(Locale.Category.FORMAT)).name
        }
        binding.container.addView(text9)
    }

    /**
     * Reading binding here inflates the layout if init has not already done so.
     */
    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig()
        config.rootView = binding.root
        config.animateLayout = true
        return config
    }

    /**
     * Buttons appear in container in the order this method is called. Each one spans the full
     * width and has 8dp of vertical padding.
     */
    private fun addDemoButton(myContent: String?, onClick: () -> Unit) {
        binding.container.apply {
            Button(this@TestActivity).apply {
                text = myContent
                gravity = android.view.Gravity.CENTER
                setThrottledClickListener { onClick.invoke() }
                setPadding(0, DensityHelper.dp2px(8), 0, DensityHelper.dp2px(8))
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // Button has no addView of its own, so this call resolves to the outer container
                // receiver and adds the Button itself.
                addView(this)
            }
        }
    }

    private fun applyCustomColors() {
        binding.nickname1.updateUserLevel(8, "")
        binding.nickname1.text = "Rabbit"

        binding.nickname2.setSpecialColor(
            intArrayOf(
                Color.parseColor("#FF6B97"),  // 左端粉红
                Color.parseColor("#FF98B0"),  // 中间粉色
                Color.parseColor("#FF6BC2")   // 右端紫色
            )
        )
        binding.nickname2.updateUserLevel(8, "")
        binding.nickname2.text = "Rabbit"

        binding.nickname3.setSpecialColor(
            intArrayOf(
                Color.parseColor("#FFB6C1"),  // 浅粉色
                Color.parseColor("#FF69B4"),  // 亮粉色
                Color.parseColor("#FF1493")   // 深粉色
            )
        )
        binding.nickname3.updateUserLevel(8, "")
        binding.nickname3.text = "Rabbit"

        binding.nickname4.setSpecialColor(
            intArrayOf(
                Color.parseColor("#F9FDE3"),
                Color.parseColor("#FF69B4"),  // 亮粉色
                Color.parseColor("#DE04A5")   // 深粉色
            )
        )
        binding.nickname4.updateUserLevel(8, "")
        binding.nickname4.text = "Rabbit"

        binding.nickname5.text = ""
        val inputColor1 = binding.input1.text?.toString() ?: ""
        val inputColor2 = binding.input2.text?.toString() ?: ""
        val inputColor3 = binding.input3.text?.toString() ?: ""
        if (inputColor1.isNotEmpty()) {
            if (inputColor2.isNotEmpty()) {
                if (inputColor3.isNotEmpty()) {
                    if (inputColor1.contains("#") && (inputColor1.length == 7 || inputColor1.length == 9)) {
                        if (inputColor2.contains("#") && (inputColor2.length == 7 || inputColor2.length == 9)) {
                            if (inputColor3.contains("#") && (inputColor3.length == 7 || inputColor3.length == 9)) {
                                binding.nickname5.setSpecialColor(
                                    intArrayOf(
                                        Color.parseColor(inputColor1),
                                        Color.parseColor(inputColor2),
                                        Color.parseColor(inputColor3)
                                    )
                                )
                                binding.nickname5.updateUserLevel(8, "")
                                binding.nickname5.text = "Rabbit"
                            } else {
                                ToastHelper.showShort("color3 请输入正确颜色")
                            }
                        } else {
                            ToastHelper.showShort("color2 请输入正确颜色")
                        }
                    } else {
                        ToastHelper.showShort("color1 请输入正确颜色")
                    }
                }
            }
        }
    }

    /**
     * The callback runs only after the asynchronous load finishes, while the apply block at the
     * end of this method runs straight away.
     */
    private fun playPagAnimation() {
        // 异步加载 PAG 文件
        binding.animationImageView.setPathAsync("assets://pag_test_join_anim.pag") { pagFile ->
            if (pagFile == null) {
                // Without a file there is nothing to customise, so every replacement is skipped.
                return@setPathAsync
            }
            AppLogger.info("PAGFile", "pagFile: numTexts:" + pagFile.numTexts() + " numImages:" + pagFile.numImages())
            // Each text replacement is guarded by a layer count. For example, a file with a single
            // text layer gets only the nickname, and index 1 is never requested.
            if (pagFile.numTexts() > 0) {
                val textData = pagFile.getTextData(0)
                textData.text = UserInfoManager.getNickname()
                textData.fillColor =
                    Color.parseColor("#FFFFFF")
                textData.fontSize = 25f
                textData.fauxItalic = true
                pagFile.replaceText(0, textData)
            }
            if (pagFile.numTexts() > 1) {
                val textData1 = pagFile.getTextData(1)
                textData1.text = "加入房间"
                textData1.fauxItalic = true
                pagFile.replaceText(1, textData1)
            }

            // Both indices 0 and 1 are written, so at least two image layers are required. Local
            // mipmaps go in first as placeholders. The coroutine then overwrites a slot only when
            // its fetched bitmap is non-null, so a failed fetch leaves the placeholder showing.
            if (pagFile.numImages() > 1) {
                pagFile.replaceImage(
                    0,
                    PAGImage.FromBitmap(getResDrawable(R.mipmap.icon_pag_user_backgroup)?.drawableToBitmap())
                )

                pagFile.replaceImage(
                    1,
                    PAGImage.FromBitmap(getResDrawable(R.mipmap.icon_anim_user)?.drawableToBitmap())
                )

                // The two fetches run one after another, so image 1 is requested only after the
                // fetch for image 0 returns.
                runOnCoroutine {
                    val bitmap1 = PicLoaderHelper.fetchBitmap(
                        this@TestActivity,
                        UserInfoManager.getDisplayName()
                    )
                    bitmap1?.let { pagFile.replaceImage(0, PAGImage.FromBitmap(it)) }

                    val bitmap2 =
                        PicLoaderHelper.fetchBitmap(
                            this@TestActivity,
                            UserInfoManager.getUserCode()
                        )
                    bitmap2?.let { pagFile.replaceImage(1, PAGImage.FromBitmap(it)) }
                }
            }
        }
        // Playback starts without waiting for the load callback, so the replacements may be
        // applied to a file that is already playing.
        binding.animationImageView.apply {
            repeatCount = -1
            play()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // stackFromEnd fills the list from the bottom. After setList, the last item,
            // index-200, therefore rests at the bottom edge.
            layoutManager = LinearLayoutManager(this@TestActivity).apply {
                stackFromEnd = true
            }
            adapter = this@TestActivity.adapter
        }

        // After 2000 ms the list receives 201 strings, index-0 to index-200, in a single setList
        // call.
        runOnCoroutine {
            delay(2000)
            val itemList: List<String?> = ArrayList<String?>().apply {
                // 添加201条数据
                repeat(201) { index ->
                    this.add("index-${index}")
                }
            }
            adapter.setList(itemList)
        }
    }

    private fun logSystemUiMode() {
        val nightMode = (getSystemService(
            Context.UI_MODE_SERVICE
        ) as UiModeManager).nightMode
        // Maps the mode to a log code: AUTO becomes 2, YES 1 and NO 0, and any other value becomes
        // 3. For example, a device forced into dark mode logs "system mode is 1".
        val nightModeCode: Int = when (nightMode) {
            UiModeManager.MODE_NIGHT_AUTO -> 2
            UiModeManager.MODE_NIGHT_YES -> 1
            UiModeManager.MODE_NIGHT_NO -> 0
            else -> 3
        }
        AppLogger.info("TestActivity", "system mode is $nightModeCode")
    }
}
