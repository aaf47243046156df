/*
 * Edits a group's name. With a group id present, it loads the current name, limits input through
 * ByteLengthFilter(20), and enables the clear icon and the confirm button only for non-blank text.
 * On confirm, it sends the text to GroupInfoEditPresenter.updateName. Without a group id it only
 * shows a toast.
 */
package com.solvotec.chat.setting.group.edit

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.common.flow.StringUtils
import app.binding.ToolbarSearchBinding
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.text.ByteLengthFilter
import app.util2.KeyboardHelper
import com.solvotec.commonbase.base.activity.BaseActivity

class UpdateGroupNameActivity: BaseActivity<GroupInfoEditPresenter>(), GroupEditContract.View2 {

    /**
     * A null or empty id leaves the screen with no listeners, so confirm does nothing.
     */
    @JvmField
    var groupId: String? = null

    @JvmField
    var name: String = ""

    override fun createPresenter(): GroupInfoEditPresenter {
        return GroupInfoEditPresenter()
    }

    private val binding by lazy { ToolbarSearchBinding.inflate(layoutInflater)}

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun init() {
        if(groupId.isNullOrEmpty()) {
            showToast("group id is null")
        } else {
            binding.ivDeleteInput.setOnClickListener {
                binding.etName.setText("")
            }
            // The initial state checks only emptiness, so a whitespace-only name starts enabled;
            // after the first edit, the watcher also requires non-blank text.
            binding.toolbar.setConfirmEnabled(StringUtils.isNotEmpty(name))
            // Assigning the array replaces any filters already on the field.
            binding.etName.filters = mutableListOf<InputFilter>(ByteLengthFilter(20)).toTypedArray()
            // Set before the watcher is added, so loading the name does not update the clear icon.
            binding.etName.setText(name)
            binding.etName.setSelection(binding.etName.text?.length ?: 0)
            binding.etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    binding.ivDeleteInput.isVisible = !s.isNullOrEmpty() && s.trim().isNotEmpty()
                    binding.toolbar.setConfirmEnabled(!s.isNullOrEmpty() && s.trim().isNotEmpty())
                }
            })
            binding.toolbar.setConfirmClickListener {
                // groupId is non-null here because this branch runs only when it is non-empty; the
                // text is sent untrimmed.
                mPresenter.updateName(groupId!!, binding.etName.text.toString())
            }
            binding.etName.postDelayed({ KeyboardHelper.showKeyboard(binding.etName) }, 200)
        }
    }

    override fun supportRTL(): Boolean = true

    override fun close() {
        finish()
    }

    override fun onDestroy() {
        //要关闭就需要隐藏键盘
        KeyboardHelper.hideKeyboardForView(binding.etName)
        super.onDestroy()
    }
}
