/*
 * Fills a noble level's gift-pack grid without a layout file. onCreateDefViewHolder assembles each
 * cell and convert later finds its three views by the fixed ids in the companion, so both must use
 * the same ids.
 */
package app.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.helper.SizeHelper
import app.image.loadImageSafe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.NoblePrivilegeGiftPackage

/**
 * The gift-pack grid of a noble level: per prize its panel picture, its name and "xN" for the
 * count. The cells are built in code (picture 48dp, texts 11sp white).
 */
class GiftPackageAdapter(packages: MutableList<NoblePrivilegeGiftPackage>? = null) :
    BaseQuickAdapter<NoblePrivilegeGiftPackage, BaseViewHolder>(0, packages) {

    /**
     * The layout id 0 given to BaseQuickAdapter is never inflated, because this override builds
     * the cell view itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // dpToPx converts once per cell, so the 4dp padding scales with screen density.
            val padding = SizeHelper.dpToPx(4)
            setPadding(padding, padding, padding, padding)
        }
        val size = SizeHelper.dpToPx(48)
        // Children stack top to bottom in the order they are added: picture, name, then count.
        cell.addView(ImageView(context).apply { id = ID_PICTURE }, LinearLayout.LayoutParams(size, size))
        cell.addView(label(cell, ID_NAME))
        cell.addView(label(cell, ID_COUNT))
        return createBaseViewHolder(cell)
    }

    /**
     * The cell argument only supplies the context; the caller adds the label to the cell.
     */
    private fun label(cell: LinearLayout, viewId: Int) = TextView(cell.context).apply {
        id = viewId
        textSize = 11f
        maxLines = 1
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    override fun convert(holder: BaseViewHolder, item: NoblePrivilegeGiftPackage) {
        holder.getView<ImageView>(ID_PICTURE).loadImageSafe(item.panelPic)
        holder.setText(ID_NAME, item.prizeName)
        // The count is written after an x, so a count of 3 reads x3.
        holder.setText(ID_COUNT, "x${item.count}")
    }

    private companion object {
        /**
         * These ids must stay distinct from one another within a cell, or getView would return the
         * wrong child.
         */
        const val ID_PICTURE = 0x7f0a7001
        const val ID_NAME = 0x7f0a7002
        const val ID_COUNT = 0x7f0a7003
    }
}
