package com.solvotec.user.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.helper.SizeHelper
import app.image.loadImageSafe

/**
 * The VIP tag picture the server sets for a user ("vip_tag", a 66×23 dp image, as on the VIP
 * entrance card), shown beside the user's name. Hidden when there is no user or no tag.
 */
class UserTagView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindTag(userId: String?, tag: String?) {
        isVisible = !userId.isNullOrEmpty() && !tag.isNullOrEmpty()
        if (isVisible) {
            loadImageSafe(tag, SizeHelper.dpToPx(66), SizeHelper.dpToPx(23))
        }
    }
}
