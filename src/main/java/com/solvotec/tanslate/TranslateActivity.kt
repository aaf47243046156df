/*
 * Hosts a translate screen: the user types or receives text, picks source and target languages,
 * asks the presenter to translate, and can copy either text or hand it back to the caller as the
 * activity result. init wires the clicks, the keyboard done key and the delete-button watcher,
 * then auto-translates any passed-in content. Language choices come back through onActivityResult
 * from a picker started with one of two request codes. Each language change is saved through
 * UserInfoManager and retranslates the current input when it is non-empty. The presenter answers
 * through showTranslatedContent or showNoticeDialog.
 */
package com.solvotec.tanslate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.TranslateLangConfig
import com.solvotec.commonbase.utils.UserInfoManager
import databinding.ActivityTranslateBinding
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.UserVerifyHelper
import edge.insets.EdgeToEdgeHelper
import app.log.LogHelper
import panel.PanelHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy

class TranslateActivity : BaseActivity<TranslatePresenter>(), TranslateContract.View2 {

  /**
   * Inflated on first access; both init and initUiConfig read it, and lazy keeps them on the same
   * view tree.
   */
  private val binding by lazy {
    ActivityTranslateBinding.inflate(layoutInflater)
  }

  @JvmField
  var scene: Int = 0

  @JvmField
  var initialContent: String = ""

  /**
   * Nullable, but swapLanguages and onActivityResult dereference it with !!, so it must be set
   * before those run or they throw.
   */
  @JvmField
  var langConfig: TranslateLangConfig? = null

  companion object {
    /**
     * Request codes tell onActivityResult which side of the config the picked language replaces.
     */
    const val REQUEST_SOURCE_LANG: Int = 10001

    const val REQUEST_TARGET_LANG: Int = 10002
  }

  override fun supportRTL(): Boolean {
    return true
  }

  override fun init() {
    EventReporter.reportTranslatePageShow(getSceneTitle())
    refreshLanguageLabels()
    addClick(
      binding.ivExchange,
      binding.tvOriginalLang,
      binding.tvTargetLang,
      binding.ivDeleteInput,
      binding.ivCopyOriginal,
      binding.ivSendOriginal,
      binding.ivCopyTranslated,
      binding.ivSendTranslated,
      binding.tvTranslate
    )

    // 点击键盘完成键触发翻译
    binding.etContent.setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        translate()
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }

    binding.etContent.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(editable: Editable?) {
        // Clearing the field through the delete button also passes through here, so the button
        // hides itself once the text is empty.
        binding.ivDeleteInput.visibility = if (binding.etContent.text.isNullOrEmpty()) View.GONE else View.VISIBLE
      }
    })

    if (initialContent.isNotEmpty()) {
      // 外部传入内容时，默认触发翻译
      val trimTo500 = if (initialContent.length <= 500) initialContent else initialContent.substring(0, 500)
      binding.etContent.setText(trimTo500)
      binding.etContent.setSelection(trimTo500.length)
      translate()
    }
    EdgeToEdgeHelper.applyNavigationBarInsets(binding.immersionNavigationBarView, window)
  }

  private fun refreshLanguageLabels() {
    // Persists the config, even when null, before updating labels; a null config leaves both
    // labels with null text.
    UserInfoManager.putTranslateLangConfig(langConfig)
    binding.tvOriginalLang.text = langConfig?.originalLangName
    binding.tvTargetLang.text = langConfig?.targetLangName
  }

  private fun swapLanguages() {
    // Swaps the two language objects in place, then retranslates the raw untrimmed input without
    // the empty-input prompt that translate() shows.
    val temp = langConfig!!.originalLang
    langConfig!!.originalLang = langConfig!!.targetLang
    langConfig!!.targetLang = temp
    refreshLanguageLabels()
    UserInfoManager.putTranslateLangConfig(langConfig)
    val text = binding.etContent.text?.toString()
    if (!text.isNullOrEmpty()) {
      mPresenter.translate(text, langConfig!!.originalLangId, langConfig!!.targetLangId, scene)
    }
  }

  private fun submitInput() {
    if (UserVerifyHelper.isBoundPhone) {
      UserVerifyHelper.showBindPhoneTip()
      return
    }
    // The rules callback re-enters submitInput, so both checks run again before the input is
    // returned.
    if (UserVerifyHelper.shouldShowCommunityRules()) {
      UserVerifyHelper.tryShowCommunityRules(true) {
        submitInput()
      }
      return
    }
    EventReporter.reportTranslatePageCopyOrSend(true, false)
    finishWithResult(binding.etContent.text.toString())
  }

  private fun translate() {
    // Whitespace-only input shows the prompt toast; a missing language config then returns quietly
    // with no message.
    if (binding.etContent.text?.toString().orEmpty().trim { it <= ' ' }.isEmpty()) {
      showToast(R.string.please_input_your_translate_content)
      return
    }
    val config = langConfig ?: return
    // Trims chars with code <= space, control chars included. The emptiness check above uses the
    // same trim, so whitespace-only input shows the input prompt instead.
    val content = binding.etContent.text.toString().trim { it <= ' ' }
    mPresenter.translate(content, config.originalLangId, config.targetLangId, scene)
  }

  private fun submitTranslated() {
    if (UserVerifyHelper.isBoundPhone) {
      UserVerifyHelper.showBindPhoneTip()
      return
    }
    if (UserVerifyHelper.shouldShowCommunityRules()) {
      UserVerifyHelper.tryShowCommunityRules(true) {
        submitTranslated()
      }
      return
    }

    EventReporter.reportTranslatePageCopyOrSend(false, false)
    finishWithResult(binding.tvTranslatedContent.text.toString())
  }

  /**
   * Branches on the clicked view's id; ids not listed here do nothing.
   */
  override fun viewClick(viewId: Int) {
    when (viewId) {
      R.id.iv_del -> binding.etContent.setText("")

      R.id.check_language_original -> {
        RouterHelper.openLangTranslate(this, REQUEST_SOURCE_LANG)
      }

      R.id.check_language_target -> {
        RouterHelper.openLangTranslate(this, REQUEST_TARGET_LANG)
      }

      R.id.iv_language_reverse -> {
        swapLanguages()
      }

      R.id.tv_translate -> {
        translate()
        EventReporter.reportTranslatePageTranslateClick()
      }

      R.id.iv_copy_original -> {
        EventReporter.reportTranslatePageCopyOrSend(true, true)
        copyToClipboard(binding.etContent.text.toString())
      }

      R.id.iv_copy_translated -> {
        EventReporter.reportTranslatePageCopyOrSend(false, true)
        copyToClipboard(binding.tvTranslatedContent.text.toString())
      }

      R.id.iv_send_original -> {
        submitInput()
      }

      R.id.iv_send_translated -> {
        submitTranslated()
      }
    }
  }

  private fun copyToClipboard(content: String) {
    // Empty text is skipped with no toast; a missing clipboard service is only logged.
    if (content.isEmpty()) return
    val clipboardManager: ClipboardManager? = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
    val clipData: ClipData = ClipData.newPlainText("Label", content)
    if (clipboardManager != null) {
      clipboardManager.setPrimaryClip(clipData)
      showToast(R.string.copy_to_clipboard)
    } else {
      LogHelper.logInfo("TranslateActivity", "copy failure cause by ClipboardManager is null")
    }
  }

  private fun finishWithResult(msg: String) {
    // An empty message shows an error toast and leaves the activity open; otherwise the caller
    // gets RESULT_OK with the text under "translated_msg".
    if (msg.isEmpty()) {
      showToast(R.string.param_error)
      return
    }
    val intent = Intent()
    intent.putExtra("translated_msg", msg)
    setResult(RESULT_OK, intent)
    finish()
  }

  override fun showNoticeDialog() {
    // The presenter calls this when a translation fails with error code 16000.
    RouterHelper.openBuyVip(this, "13")
  }

  override fun showTranslatedContent(content: String) {
    binding.tvTranslatedContent.text = content
    // The result group is made visible with the first result and is never hidden again by this
    // class.
    binding.cgTranslated.visibility = View.VISIBLE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Canceled results, missing data or a missing "choose_translate_lang" extra leave the config
    // untouched.
    if (resultCode == RESULT_OK && data != null) {
      val language = data.getParcelableExtra<LanguageInfo>("choose_translate_lang")
      if (language != null) {

        when (requestCode) {
          REQUEST_SOURCE_LANG -> {
            langConfig!!.originalLang = language
          }

          REQUEST_TARGET_LANG -> {
            langConfig!!.targetLang = language
          }

          else -> return
        }

        refreshLanguageLabels()
        val strContent: String? = binding.etContent.text?.toString()
        if (!strContent.isNullOrEmpty()) {
          mPresenter.translate(strContent, langConfig!!.originalLangId, langConfig!!.targetLangId, scene)
        }
      }
    }
  }

  override fun createPresenter() = TranslatePresenter()

  override fun initUiConfig(): LoadConfig {
    val config = StateViewConfig()
    config.rootView = binding.root
    config.loadingEnabled = false
    // Loading state is off and the state view is limited to the single listed type.
    config.typePolicy = VisibilityPolicy.AllowOnly(setOf(5))
    return config
  }

  private fun getSceneTitle(): String {
    // Labels are only used for the page-show report; 0, 8, 9 and any other unlisted value fall to
    // the last label.
    return when (scene) {
      1 -> "私信对话"
      2 -> "动态发布"
      3 -> "动态评论"
      4 -> "自我介绍"
      5 -> "房间内页"
      6 -> "编辑群介绍"
      7 -> "编辑群公告"
      10 -> "聊天通话讨论"
      else -> "未定义"
    }
  }

  override fun onStart() {
    // The panel helper is built on every onStart, before super.onStart, with zero scroll distance
    // and ll_root as the view to scroll.
    PanelHelper.Builder(this)
      .addContentScrollMeasurer {
        getScrollDistance { 0 }
        getScrollViewId { R.id.ll_root }
      }.build()
    super.onStart()
  }
}
