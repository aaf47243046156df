/*
 * A base dialog fragment that builds its screen from a DialogFraConfig the subclass fills in. It
 * then applies cancel rules, LoadSir state views, window animation, a full-screen dimmed
 * transparent window and optional EventBus registration. onCreateView calls initUiConfig first, so
 * every later step reads a filled config; onViewCreated wires background and content clicks before
 * initView. onStart and onStop pair EventBus register and unregister, and showing replaces any
 * fragment under the same tag. Coroutine helpers tie delayed or repeating work to lifecycleScope.
 */
package com.solvotec.commonbase.base.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.util2.ClickHelper
import com.solvotec.commonbase.R
import com.solvotec.commonbase.type.CoroutineRunTime
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import ui.dialog.DialogFraConfig
import ui.dialog.DismissListener
import helper.EventBusHelper
import app.log.LogHelper
import helper.ResourceHelper
import app.log.ToastHelper
import edge.insets.EdgeToEdgeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.overlay.LottieOverlayView
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView

abstract class BaseKtDialogFragment : AppCompatDialogFragment(), View.OnClickListener {

  /**
   * Filled by addDismissListener; onDismiss calls and then clears them, so each registered
   * listener fires at most once.
   */
  private val mDismissListenerList = ArrayList<DismissListener>()
  /* load sir 对象 */
  var mLoadService: LoadService<Any>? = null
  /**
   * Created on first access and filled by initUiConfig in onCreateView; initLoadSir,
   * initCancelableSet and onViewCreated all read it afterwards, so it must be populated first.
   */
  private val uiConfig: DialogFraConfig by lazy {
    DialogFraConfig()
  }

  abstract fun initView()

  abstract fun initUiConfig(uiConfig: DialogFraConfig)

  /**
   * Null views are ignored; subclasses override viewClick to react by view id, and addClick routes
   * debounced clicks here.
   */
  override fun onClick(v: View?) {
    if (v == null) return
    viewClick(v.id)
  }

  open fun viewClick(viewId: Int) {
  }

  /**
   * Does nothing when there is no dialog. The key listener consumes Back only when not cancelable,
   * so Back then neither closes nor passes on; when cancelable it returns false and normal
   * handling runs.
   */
  private fun initCancelableSet() {
    val dialop = dialog ?: return
    dialop.setCanceledOnTouchOutside(uiConfig.cancelable)
    dialop.setCancelable(uiConfig.cancelable)
    dialop.setOnKeyListener { _, keyCode, _ ->
      !uiConfig.cancelable && keyCode == KeyEvent.KEYCODE_BACK
    }
  }

  /**
   * Skipped when no loadSirTarget is set, leaving mLoadService null so later showCallback calls
   * have no effect. Each unset callback falls back to a default view class, and the reload lambda
   * shows the loading view before calling onReload.
   */
  private fun initLoadSir() {
    val loadTarget = uiConfig.loadSirTarget ?: return
    mLoadService = LoadSir.Builder()
      .addCallback(uiConfig.errorCallback ?: ThemedTextBackgroundView())
      .addCallback(uiConfig.emptyCallback ?: LottieOverlayView())
      .addCallback(uiConfig.loadingCallback ?: ThemedLottieBackgroundView())
      .setDefaultCallback(ThemedLottieBackgroundView::class.java)
      .build()
      .register(loadTarget) {
        showLoadSriTargetCallback(ThemedLottieBackgroundView::class.java)
        onReload()
      }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    val window = dialog.window
    // requestFeature has to run before the dialog gets its content, so it is done right after the
    // dialog is created.
    window?.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val rootView = uiConfig.rootView
    // 设置点击外部关闭弹窗
    if (uiConfig.cancelable && rootView != null) {
      rootView.setOnClickListener { handleBgClick() }
    }
    // 设置子布局点击事件
    if (rootView is ViewGroup) {
      // Only the first child is treated as content; with no children getChildAt returns null and
      // no listener is set.
      val contentView = rootView.getChildAt(0)
      contentView?.setOnClickListener {//阻止点击事件穿透
        handleContentClick()
      }
    }

    initView()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Order matters: the config must exist before LoadSir and the cancel flags use it, and the
    // dialog from onCreateDialog is already available here. A dialogAnim of 0 leaves the theme
    // animation as is. The returned rootView may be null.
    initUiConfig(uiConfig)
    initLoadSir()
    initCancelableSet()
    val windowAnimations = uiConfig.dialogAnim
    if (windowAnimations != 0) {
      val configWindow = dialog?.window
      configWindow?.setWindowAnimations(windowAnimations)
    }
    return uiConfig.rootView
  }

  /**
   * Wired to the root view only when the config is cancelable.
   */
  open fun handleBgClick() {
    dismiss()
  }

  open fun handleContentClick() {
    LogHelper.info("BaseKtDialogFragment", "content view click")
  }

  override fun onStart() {
    super.onStart()
    if (uiConfig.useEventBus) {
      EventBusHelper.register(this)
    }
    // 配置dialog基本参数
    initDialog()
  }

  open fun initDialog() {
    val configDialog = dialog
    if (configDialog != null) {
      val configWindow = configDialog.window
      if (configWindow != null) {
        EdgeToEdgeHelper.setupSystemBars(
          configWindow,
          uiConfig.lightStatusBarIcon,
          uiConfig.lightNavigationBarIcon
        )
        // Color 0 gives a fully transparent window background. The window fills the screen with a
        // 0.2 dim behind it, and the config gravity places it.
        configWindow.setBackgroundDrawable(ColorDrawable(0))
        val windowLayoutParams = configWindow.attributes
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams.flags =
          windowLayoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        windowLayoutParams.dimAmount = 0.2f
        windowLayoutParams.gravity = uiConfig.gravity
        configWindow.attributes = windowLayoutParams
      }
    }
  }

  override fun onStop() {
    super.onStop()
    if (uiConfig.useEventBus) {
      EventBusHelper.unregister(this)
    }
    val configWindow = dialog?.window
    // Clears the window animation on stop; onCreateView is the only place that sets it.
    configWindow?.setWindowAnimations(0) ?: return
  }

  /**
   * 显示弹窗.
   */
  fun display(fragmentManager: FragmentManager?, clazz: Class<*>) {
    // With a null manager a warning naming the class is logged and nothing is shown; otherwise the
    // class name becomes the tag.
    fragmentManager ?: run {
      LogHelper.logWarn(
        "BaseKtDialogFragment",
        "display ${clazz.name} failure fragmentManager is null"
      )
      return
    }
    show(fragmentManager, clazz.name)
  }

  override fun show(manager: FragmentManager, tag: String?) {
    try {
      // Removes any fragment already under this tag in the same transaction before adding this
      // one, so repeated shows with one tag keep a single instance. Exceptions from commit are
      // logged and not rethrown.
      val transaction = manager.beginTransaction()
      val prevFragment = manager.findFragmentByTag(tag)
      prevFragment?.run {
        transaction.remove(prevFragment)
      }
      transaction.add(this, tag)
      transaction.commit()
    } catch (e: Exception) {
      LogHelper.logError("BaseKtDialogFragment", "BaseDialogFragment show error = ${e.message}")
    }
  }

  override fun showNow(manager: FragmentManager, tag: String?) {
    try {
      // Same replacement as show, but commitNow applies the transaction synchronously.
      val transaction = manager.beginTransaction()
      val prevFragment = manager.findFragmentByTag(tag)
      prevFragment?.run {
        transaction.remove(prevFragment)
      }
      transaction.add(this, tag)
      transaction.commitNow()
    } catch (e: Exception) {
      LogHelper.logError("BaseKtDialogFragment", "BaseDialogFragment showNow error = ${e.message}")
    }
  }

  override fun dismiss() {
    try {
      // dismissAllowingStateLoss runs only while fragmentManager is non-null; otherwise the call
      // does nothing.
      fragmentManager?.run {
        dismissAllowingStateLoss()
      }
    } catch (e: Exception) {
      LogHelper.logError("CatchUtils", "error failure error = ${e.message}")
    }
  }

  /** 延迟线程操作. */
  fun runOnCoroutine(
    runTime: CoroutineRunTime = CoroutineRunTime.Started,
    delayMillis: Long = 0,
    block: suspend CoroutineScope.() -> Unit
  ): Job {
    // Each branch waits for its lifecycle state, then delays only when delayMillis is above 0. The
    // Job is cancelled with lifecycleScope.
    return when (runTime) {
      CoroutineRunTime.Created -> {
        this.lifecycleScope.launchWhenCreated {
          if (delayMillis > 0) delay(delayMillis)
          runSafeBlock(block)
        }
      }

      CoroutineRunTime.Started -> {
        this.lifecycleScope.launchWhenStarted {
          if (delayMillis > 0) delay(delayMillis)
          runSafeBlock(block)
        }
      }

      CoroutineRunTime.Resumed -> {
        this.lifecycleScope.launchWhenResumed {
          if (delayMillis > 0) delay(delayMillis)
          runSafeBlock(block)
        }
      }
    }
  }

  /**
   * Safe run block.
   */
  private suspend fun runSafeBlock(block: suspend CoroutineScope.() -> Unit) {
    try {
      // coroutineScope waits for coroutines launched inside block, so their exceptions also reach
      // this catch.
      coroutineScope {
        block()
      }
    } catch (e: Exception) {
      LogHelper.logError("BaseKtDialogFragment", "runOnCoroutine error = ${e.message}")
    }
  }

  /**
   * @Description 添加多个控件的点击事件
   */
  open fun addClick(vararg views: View) {
    // Clicks on these views within 500 ms of each other are debounced before reaching onClick.
    ClickHelper.applyDebouncingToViews(views, 500L, this)
  }

  fun addDismissListener(dismissCallback: DismissListener) {
    mDismissListenerList.add(dismissCallback)
  }

  override fun onDismiss(dialog: DialogInterface) {
    for (dismissListener in mDismissListenerList) {
      dismissListener.onDismiss()
    }
    mDismissListenerList.clear()
    // Listeners run before super.onDismiss.
    super.onDismiss(dialog)
  }

  fun isShowing(): Boolean {
    val configDialog = dialog
    return configDialog?.isShowing == true
  }

  override fun getTheme(): Int {
    return R.style.ComBaseTransparentPopupWindowTheme
  }

  /**
   * 显示指定类型视图
   */
  fun showLoadSriTargetCallback(loadsirCallback: Class<out Callback>) {
    // Waits until RESUMED. With a root view the switch is posted to its message queue; without one
    // it waits 200 ms.
    runOnCoroutine(CoroutineRunTime.Resumed, 0) {
      val loadTarget = uiConfig.rootView
      if (loadTarget != null) {
        loadTarget.post {
          mLoadService?.showCallback(loadsirCallback)
        }
      } else {
        delay(200)
        mLoadService?.showCallback(loadsirCallback)
      }
    }
  }

  /**
   * Sir reload.
   */
  open fun onReload() {
  }

  /**
   * Show toast.
   */
  fun showToast(@StringRes content: Int) {
    showToast(ResourceHelper.getString(content))
  }

  /**
   * Show toast.
   */
  fun showToast(content: String?) {
    // Null or empty text is dropped, so a resource that resolves to an empty string shows no
    // toast.
    if (!content.isNullOrEmpty()) {
      ToastHelper.showShort(content)
    }
  }

  /**
   * 启动间隔触发流程.
   */
  fun startIntervalOperate(intervalTimeMillis: Long, block: suspend () -> Unit): Job {
    // emit suspends until block finishes, so ticks are spaced by block time plus the interval:
    // with 1000 ms and a 300 ms block, runs start at 0, 1300 and 2600 ms.
    return intervalOperate(intervalTimeMillis).onEach {
      block()
    }.launchIn(this.lifecycleScope)
  }

  /**
   * 定时操作.
   */
  private fun intervalOperate(intervalTimeMillis: Long): Flow<Unit> = flow {
    // The loop never ends by itself; it stops only when the returned Job or lifecycleScope is
    // cancelled.
    while (true) {
      emit(Unit)
      delay(intervalTimeMillis)
    }
  }

  /**
   * Is dark model boolean.
   */
  fun isDarkModel(): Boolean {
    // Returns false when the fragment has no activity.
    val activity = activity ?: return false
    val resources = activity.resources ?: return false
    val configuration = resources.configuration ?: return false

    // Masking uiMode keeps only the night bits before comparing.
    val flag = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return flag == Configuration.UI_MODE_NIGHT_YES
  }
}
