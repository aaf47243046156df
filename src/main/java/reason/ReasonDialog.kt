/*
 * Shows the given option strings in a bottom-anchored, full-width dialog and reports the tapped
 * one through ReasonCallback. The adapter, binding and dialog are all built lazily, so nothing is
 * inflated until show() or dismiss() first runs. A tap on an item or on cancel closes the same
 * dialog instance, and only an item tap reaches the callback.
 */
package reason

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.CustomDialog
import app.ui.binding.OptionsDialogBinding

class ReasonDialog(
    val context: Context?,
    private val options: List<String>,
    val callback: ReasonCallback
) {

    private val adapter: ReasonListAdapter by lazy {
        ReasonListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val reason = data[position]
                callback.onReasonSelected(reason)
                // The callback runs before the dialog is dismissed, so it is called while the
                // dialog is still showing.
                dismiss()
            }
        }
    }

    private val binding: OptionsDialogBinding by lazy {
        OptionsDialogBinding.inflate(LayoutInflater.from(context))
    }

    private val dialog: CustomDialog by lazy {
        // This block runs once, on first access, so the list and cancel listener are wired a
        // single time however often show() is called.
        binding.rvOptions.layoutManager = LinearLayoutManager(context)
        binding.rvOptions.adapter = adapter
        adapter.setList(options)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // A non-null context is required: both the binding inflation and this builder use it when
        // the dialog is first built.
        CustomDialog.Builder(context!!, binding.root)
            .gravity(Gravity.BOTTOM)
            .fullWidth(true)
            .animation(R.style.TBottomToBottomAnimation)
            .create()
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun interface ReasonCallback {
        fun onReasonSelected(reason: String)
    }
}
