/*
 * Shows a pet either as a still image or as a looping PAG animation, using two full-size children
 * stacked in a frame. bindPet compares the new pet's status, currentPagResource and restRes with
 * the last bound pet, and does nothing when all three match. Otherwise it hides both children,
 * releases the animation, and then reveals the one child the new status calls for. Binding null
 * hides the whole container.
 */
package com.solvotec.commonbase.weight.pet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.image.loadUrl
import com.solvotec.commonbase.dao.resp.PetInfo

class PetContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: AppCompatImageView
    private val petView: PetView

    /**
     * The image is added first, so the animation is drawn above it.
     */
    init {
        imageView = AppCompatImageView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        petView = PetView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    private var currentPet: PetInfo? = null

    fun bindPet(petInfo: PetInfo?) {
        if (petInfo == null && currentPet == null) return
        // Only these three fields are compared, so a change in any other PetInfo field does not
        // rebind.
        if (petInfo?.status == currentPet?.status
            && petInfo?.currentPagResource == currentPet?.currentPagResource
            && petInfo?.restRes == currentPet?.restRes
        ) {
            return
        }
        currentPet = petInfo
        petView.visibility = View.GONE
        imageView.visibility = View.GONE
        // release also clears PetView's remembered url, so the later loadUrl reloads even when the
        // url is unchanged.
        petView.release()
        if (petInfo == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (petInfo.isStatusZero()) {
            imageView.visibility = View.VISIBLE
            imageView.loadUrl(petInfo.restRes)
        } else {
            val url = petInfo.currentPagResource
            // An empty url keeps the animation hidden, and loadUrl then only records it.
            petView.visibility = if (url.isNotEmpty()) View.VISIBLE else View.GONE
            petView.loadUrl(url)
        }
    }

}
