/*
 * Shows the current beauty parameters from TrtcHelper in four text fields and lets the user edit
 * and save them. On submit, the style and the three levels are parsed and checked in a fixed
 * order. The first invalid field shows a toast and stops the handler, so nothing is written unless
 * all four pass. After that, every value is pushed back into TrtcHelper, the setting is re-applied
 * and the dialog closes.
 */
package com.solvotec.call.match

import android.os.Bundle
import android.view.View
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import app.call.binding.EditTextFormBinding
import app.rtc.TrtcHelper
import ui.dialog.DialogFraConfig
import app.log.ToastHelper

class BeautySettingDialog : CommonDialogFragment() {

    companion object {
        /**
         * No parameters are passed; the argument Bundle is attached empty.
         */
        fun newInstance(): BeautySettingDialog {
            val fragment = BeautySettingDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated on first access, which happens when initUiConfig reads binding.root to supply the
     * dialog's root view.
     */
    val binding: EditTextFormBinding by lazy { EditTextFormBinding.inflate(layoutInflater) }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
    }

    override fun initView() {
        // Levels are read as floats and truncated for display, so a stored 4.7 shows as "4" and is
        // written back as 4.0 on save.
        binding.editText3.setText(TrtcHelper.getBeautyStyle().toString())
        binding.editText1.setText(TrtcHelper.getBeautyLevel().toInt().toString())
        binding.editText4.setText(TrtcHelper.getWhitenessLevel().toInt().toString())
        binding.editText2.setText(TrtcHelper.getRuddyLevel().toInt().toString())
        binding.submitText.setOnClickListener(
            View.OnClickListener {
                val beautyStyle =
                    binding.editText3.text?.toString()?.toIntOrNull()
                // The style upper bound is exclusive, so only 0, 1 and 2 pass; blank or
                // non-numeric text gives null from toIntOrNull and is rejected too.
                if (beautyStyle == null || beautyStyle < 0 || beautyStyle >= 3) {
                    ToastHelper.showShort("美颜风格取值必须是 0 1 2 这三者之一")
                    return@OnClickListener
                }
                val beautyLevel =
                    binding.editText1.text?.toString()?.toIntOrNull()
                // The level bounds are inclusive, so 0 and 9 pass while -1 and 10 are rejected;
                // the whitening and ruddy checks below use the same range.
                if (beautyLevel == null || beautyLevel < 0 || beautyLevel > 9) {
                    ToastHelper.showShort("美颜级别取值必须在 0～9 之间")
                    return@OnClickListener
                }
                val whitenessLevel =
                    binding.editText4.text?.toString()?.toIntOrNull()
                if (whitenessLevel == null || whitenessLevel < 0 || whitenessLevel > 9) {
                    ToastHelper.showShort("美白级别取值必须在 0～9 之间")
                    return@OnClickListener
                }
                val ruddyLevel =
                    binding.editText2.text?.toString()?.toIntOrNull()
                if (ruddyLevel == null || ruddyLevel < 0 || ruddyLevel > 9) {
                    ToastHelper.showShort("红润级别取值必须在 0～9 之间")
                    return@OnClickListener
                }
                // All four setters run before initBeautySetting so that it applies the new values
                // together.
                TrtcHelper.setBeautyStyle(beautyStyle)
                TrtcHelper.setBeautyLevel(beautyLevel.toFloat())
                TrtcHelper.setWhitenessLevel(whitenessLevel.toFloat())
                TrtcHelper.setRuddyLevel(ruddyLevel.toFloat())
                TrtcHelper.initBeautySetting()
                ToastHelper.showShort("美颜设置配置成功")
                dismiss()
            },
        )
    }
}
