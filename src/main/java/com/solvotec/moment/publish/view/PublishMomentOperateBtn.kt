/*
 * A centered, tag-backed row that inflates an icon-and-label card into itself and keeps a checked
 * flag whose only visible effect is color. Both constructors repeat the same setup, so the view
 * looks the same whether built in code or from XML. setChecked tints the icon and colors the label
 * together. getContent reads the label back and returns an empty string when there is no binding.
 */
package com.solvotec.moment.publish.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.log.getColor
import ui.binding.ItemCardBinding

class PublishMomentOperateBtn : LinearLayout {
    private var binding: ItemCardBinding? = null
    private var checked = false

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_square_tag)
        binding =
            ItemCardBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_card,
                    this,
                    true
                )
            )
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_square_tag)
        binding =
            ItemCardBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_card,
                    this,
                    true
                )
            )
    }

    /**
     * Resetting to unchecked here means a reused button never carries over the previous item's
     * highlight.
     */
    fun setIconAndContent(@DrawableRes iconRes: Int, content: String) {
        binding?.iconImage?.setImageResource(iconRes);
        binding?.labelText?.text = content;
        setChecked(false)
    }

    fun isChecked() = checked

    fun getContent(): String = binding?.labelText?.text?.toString() ?: ""

    /**
     * The flag is stored before the binding check, so isChecked reflects the call even when no
     * binding exists.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        binding?.run {
            val newColor = if (checked) {
                getColor(context, R.color.textB2)
            } else {
                getColor(context, R.color.textC)
            }
            iconImage.setColorFilter(newColor);
            labelText.setTextColor(newColor)
        }
    }

    /**
     * Unlike setIconAndContent, this leaves the checked state and colors as they are.
     */
    fun setContent(content: String) {
        binding?.labelText?.text = content
    }
}
