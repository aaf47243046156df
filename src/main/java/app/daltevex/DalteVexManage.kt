/*
 * Queues charge-success messages from the official message listener and shows them one at a time
 * in a single reused dialog, and only while the lifecycle is RESUMED. register() must be called
 * first: it attaches the lifecycle observer and the message listener. Each ChargeSuccess message
 * is parsed, turned into a DalteVex with a localized title, added to the queue, and then a show is
 * attempted. The dialog's dismiss listener and onResume also call tryShowNext, so the queue drains
 * in order. onStop dismisses the dialog, and onDestroy releases the listener, the observer, the
 * dialog, the queue and both references.
 */
package app.daltevex

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.daltevex.model.DalteVex
import app.daltevex.model.DalteVexData
import app.common.flow.StringUtils
import app.dialog.CustomDialog
import app.im.NewMessageListener
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.msglistener.MsgListenerManager
import app.ui.binding6.FlowInfoBinding
import app.util2.ClickHelper
import com.solvotec.im.type.MsgType
import message.model.CustomMsg
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 充值消息弹框管理类
 */
class DalteVexManage(mContext: WeakReference<Context>, mLifecycle: WeakReference<Lifecycle>) {

    /**
     * Pending notices in arrival order. The head is removed only once every check has passed, so a
     * blocked attempt leaves it in place for the next trigger.
     */
    private val chargeQueue: ConcurrentLinkedQueue<DalteVex> by lazy { ConcurrentLinkedQueue<DalteVex>() }
    /**
     * One dialog is reused for every notice. It is created on the first attempt that reaches
     * checkDialogStatus and is set to null by release.
     */
    private var dialog: CustomDialog? = null
    /**
     * Only ChargeSuccess messages are queued; every other type is ignored.
     */
    private val chargeListener = object : NewMessageListener {
        override fun onNewMsg(msg: CustomMsg) {
            if (msg.typeValue == MsgType.ChargeSuccess.value) {
                enqueueDalteVex(msg)
            } else {
                return
            }
        }
    }
    /**
     * Built once by startObservingLifecycle; release removes it from the lifecycle and sets it to
     * null.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * One inflated view is shared by every notice. The close button dismisses the dialog, and the
     * dismiss listener then moves on to the next queued notice.
     */
    private val binding: FlowInfoBinding by lazy {
        val layoutInflater = LayoutInflater.from(contextRef.get())
        val inflater = FlowInfoBinding.inflate(layoutInflater)
        ClickHelper.applyClickListenerSafe(inflater.ivClose) {
            dialog?.dismiss()
        }
        inflater
    }
    /**
     * Weak references keep the manager from holding the screen; release clears both.
     */
    val contextRef = mContext
    val lifecycleRef = mLifecycle

    /**
     * Fills the reused views. For example, amount 50 is shown as "+50", and the extra line is
     * hidden when additionalMsg is empty.
     */
    private fun showDalteVex(msg: DalteVex) {
        binding.textThird.text = msg.title
        binding.textSecond.text = "+${msg.amount}"
        binding.tvAdditionalMsg.isVisible = msg.additionalMsg.isNotEmpty()
        binding.tvAdditionalMsg.text = msg.additionalMsg
        dialog?.show()
    }

    /**
     * Shows the queue head only when the queue is not empty, the lifecycle is RESUMED, and the
     * dialog exists or can be created and is not showing. It is called on enqueue, on onResume and
     * on every dismiss.
     */
    private fun tryShowNext() {
        val dalteVex = chargeQueue.peek()
        if (dalteVex == null) {
            LogHelper.instance.logWarn(TAG, "checkAndShowDalteVexDialog: charge msg is null")
            return
        }

        if (!isLifecycleResumed()) {
            LogHelper.instance.logWarn(TAG, "checkAndShowDalteVexDialog: current lifecycle is not resumed")
            return
        }
        val errorMsg = checkDialogStatus()
        if (StringUtils.isNotEmpty(errorMsg)) {
            LogHelper.instance.logWarn(TAG, "checkDialogStatus: ${errorMsg}")
            return
        }
        // Peek first and poll only here, so a notice that is blocked by a check is not lost.
        val msg = chargeQueue.poll() ?: return
        showDalteVex(msg)
    }

    /**
     * Returns null when a notice can be shown, otherwise the reason it cannot. It creates the
     * dialog on first use as a side effect.
     */
    private fun checkDialogStatus(): String? {
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            return "dialog is showing"
        }
        if (dialog == null) {
            return if (createDialog()) {
                null
            } else {
                "fail to create msg dialog"
            }
        }
        return null
    }

    /**
     * Returns false only when the context is gone. Otherwise it builds a centered dialog with 0.3
     * dim that cannot be cancelled by an outside tap.
     */
    private fun createDialog(): Boolean {
        LogHelper.instance.logInfo(TAG, "createDalteVexDialog: ")
        val context = contextRef.get()
        if (context == null) {//上下文无效
            LogHelper.instance.logWarn(TAG, "createDalteVexDialog: context is null")
            return false
        }
        dialog = CustomDialog.Builder(context, binding.root)
            .dimAmount(0.3f)
            .gravity(Gravity.CENTER)
            .outSideCancel(false)
            .create()?.apply {
                // Every dismissal (close button, onStop, release) chains to the next notice, and
                // this is what shows the queue one entry at a time.
                setOnDismissListener { tryShowNext() }
            }
        return true
    }

    /**
     * Also false once lifecycleRef has been cleared.
     */
    private fun isLifecycleResumed(): Boolean {
        val lifecycle = lifecycleRef.get()
        return lifecycle?.currentState == Lifecycle.State.RESUMED
    }

    /**
     * The listener is removed first so nothing new is enqueued. The observer is removed before
     * lifecycleRef is cleared, because removing it needs lifecycleRef.get(). The dismiss here
     * triggers tryShowNext, which finds the lifecycle not resumed.
     */
    private fun release() {
        MsgListenerManager.removeOfficialMsgListener(chargeListener)
        lifecycleObserver?.let {
            lifecycleRef.get()?.removeObserver(it)
        }
        lifecycleObserver = null
        dialog?.dismiss()
        dialog = null
        chargeQueue.clear()
        contextRef.clear()
        lifecycleRef.clear()
    }

    private fun enqueueDalteVex(msg: CustomMsg) {
        // The payload is round-tripped through JSON to map it onto DalteVexData. A payload that
        // does not parse is dropped.
        val data = JsonHelper.fromJson(
            JsonHelper.toJson(msg.dataValue),
            DalteVexData::class.java
        ) ?: return
        // The title is the plural or single string depending on isPlural; amount and additionalMsg
        // are copied as they are.
        chargeQueue.add(
            DalteVex(
                if (data.isPlural) {
                    getString(R.string.charge_success_msg_plural)
                } else {
                    getString(R.string.charge_success_msg_single)
                },
                data.amount,
                data.additionalMsg
            )
        )
        // Shown at once if possible; otherwise the notice waits for onResume or the next
        // dismissal.
        tryShowNext()
    }

    /**
     * The observer is created once and reused on later calls.
     */
    private fun startObservingLifecycle() {
        if (lifecycleObserver == null) {
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    LogHelper.instance.logInfo(TAG, "onResume: lifecycle on resume")
                    tryShowNext()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    LogHelper.instance.logInfo(TAG, "onDestroy: lifecycle on destroy")
                    release()
                }

                // By now the state is below RESUMED, so the tryShowNext fired by the dismiss shows
                // nothing and the queue waits for onResume. The notice being shown had already
                // been polled, so it is not shown again.
                override fun onStop(owner: LifecycleOwner) {
                    LogHelper.instance.logInfo(TAG, "onStop: will dismiss dialog")
                    dialog?.dismiss()
                }
            }
        }
        val observer = lifecycleObserver
        val lifecycle = lifecycleRef.get()
        if (observer != null && lifecycle != null) {
            lifecycle.addObserver(observer)
            return
        }
        LogHelper.instance.logWarn(TAG, "startToObserverLifecycle: lifecycle or observer is null")
    }

    fun register() {
        startObservingLifecycle()
        MsgListenerManager.addOfficialMsgListener(chargeListener)
    }

    companion object {
        const val TAG = "DalteVexManage"
    }
}
