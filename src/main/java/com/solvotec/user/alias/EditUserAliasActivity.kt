/*
 * Lets the user edit the alias shown for another user, prefilled from originalAlias, and hands
 * each save to EditUserAliasPresenter. A trimmed-empty alias is deleted. A first alias needs
 * confirmation and is saved with following. An existing alias is saved directly. The presenter
 * reports back through finishWithAlias, which returns the result to the caller.
 */
package com.solvotec.user.alias

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.core.view.isGone
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.user.R
import app.binding4.EditToolbarBinding
import app.dialog.CommonDialog
import ext.isContextRtl
import app.util2.KeyboardHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import kotlin.math.min

/**
 * 编辑用户备注Activity
 */
class EditUserAliasActivity: BaseActivity<EditUserAliasPresenter>(), EditUserAliasContract.View2 {

    /**
     * Passed to every presenter call as the user whose alias is edited.
     */
    @JvmField
    var userId: String = ""

    /**
     * Read once in init to prefill the field, and on back press to tell whether anything changed.
     */
    @JvmField
    var originalAlias: String = ""

    /**
     * Chooses between a direct save and the confirm-then-follow save in saveAlias.
     */
    @JvmField
    var aliasAlreadySet: Boolean = false

    /**
     * Read once in init for the label next to the field.
     */
    @JvmField
    var displayName: String = ""

    /**
     * NONE skips locking, so the binding must first be touched on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        EditToolbarBinding.inflate(layoutInflater)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun init() {
        // The save button is shown and enabled at once: an empty alias saved deletes it.
        binding.toolbar.setConfirmVisible(true)
        binding.toolbar.setConfirmEnabled(true)
        binding.toolbar.setConfirmClickListener {
            saveAlias()
        }
        // Puts the full-width colon on the side that faces the field: RTL gives "name：" and LTR
        // gives "：name".
        binding.secondText.text = if (isContextRtl(this))
            "$displayName："
        else "：$displayName"

        binding.etAlias.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The clear icon shows only while the field has text.
                binding.ivDelete.isGone = p0.isNullOrEmpty()
            }
        })

        onBackPressedDispatcher.addCallback {
            KeyboardHelper.hideKeyboard(this@EditUserAliasActivity)
            val input = binding.etAlias.text?.toString() ?: ""
            // The raw text is compared, not a trimmed copy. With originalAlias "Bob", the input
            // "Bob" leaves at once, but "Bob " asks first.
            if (input.isEmpty() || input.isBlank() || input == originalAlias) {
                finish()
            } else {
                // Both buttons dismiss the dialog. Only the positive one finishes the screen, and
                // it never calls the presenter.
                CommonDialog.Builder(this@EditUserAliasActivity)
                    .setContent(common.getString(R.string.give_up_edit_nickname))
                    .setCancelable(false)
                    .setNegativeButton(common.getString(R.string.cancel)) {
                        it?.dismiss()
                    }
                    .setPositiveButton(common.getString(R.string.save_change)) {
                        it?.dismiss()
                        finish()
                    }
                    .create()
                    .show()
            }
        }

        // Only the first 20 characters prefill the field, so a 25-character alias shows its first
        // 20. The cursor then goes to the end.
        val text = if (originalAlias.isEmpty()) ""
        else originalAlias.substring(0, min(20, originalAlias.length))
        binding.etAlias.setText(text)
        binding.etAlias.setSelection(text.length)
        addClick(binding.ivDelete)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivDelete -> {
                // Clearing the text fires the watcher, which hides the clear icon.
                binding.etAlias.setText("")
            }
        }
    }

    private fun saveAlias() {
        KeyboardHelper.hideKeyboard(this)
        val input = binding.etAlias.text?.trim()
        // Trimming makes whitespace-only input delete the alias. Back press, by contrast, leaves
        // on blank input without deleting.
        if (input.isNullOrEmpty()) {
            mPresenter.deleteAlias(userId)
            return
        }

        // Nothing is sent until the presenter call. The screen closes only through finishWithAlias
        // after a successful call.
        if (aliasAlreadySet) {
            // 说明是编辑备注A
            mPresenter.setAlias(userId, input.toString(), false)
        } else {
            // 说明是设置备注
            CommonDialog.Builder(this)
                .setContent(common.getString(R.string.alias_setting_hint))
                .setCancelable(false)
                .setNegativeButton(common.getString(R.string.cancel)) {
                    it?.dismiss()
                }
                .setPositiveListener {
                    it.dismiss()
                    mPresenter.setAlias(userId, input.toString(), true)
                }
                .create()
                .show()
        }
    }

    /**
     * The alias goes back under the "alias" extra with RESULT_OK. After a delete it is the empty
     * string.
     */
    override fun finishWithAlias(alias: String) {
        val intent = Intent()
        intent.putExtra("alias", alias)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun createPresenter(): EditUserAliasPresenter {
        return EditUserAliasPresenter()
    }
}
