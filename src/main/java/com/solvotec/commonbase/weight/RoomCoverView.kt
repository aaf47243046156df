/*
 * Shows a room card: a grid of avatar images, a horizontal row of country flags, a member count, a
 * finished marker and a visibility icon. updateRoomInfo is the entry point. It fills the text
 * views, passes flags to CountryAdapter and rebuilds the avatar grid. The avatar count picks the
 * grid orientation, span count, span sizes and each cell's size. Cell sizes come from viewWidth
 * and viewHeight, which start from attributes or defaults and grow in onMeasure.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.palpal.R
import app.ui.binding.RoomInfoBinding
import app.helper.SizeHelper
import image.loadAvatar
import image.loadSizedUrl

class RoomCoverView : FrameLayout {
    /**
     * Sets only the default size and never calls initAttributes, so mBinding stays uninitialized
     * for views built this way.
     */
    constructor(context: Context) : super(context) {
        viewWidth = SizeHelper.dpToPx(335)
        viewHeight = SizeHelper.dpToPx(160)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
    ) : super(context, attrs) {
        viewWidth = SizeHelper.dpToPx(335)
        viewHeight = SizeHelper.dpToPx(160)
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewWidth = SizeHelper.dpToPx(335)
        viewHeight = SizeHelper.dpToPx(160)
        initAttributes(attrs)
    }

    /**
     * Assigned only in initAttributes. Reading it earlier, or in edit mode, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RoomInfoBinding
    private var countryAdapter: CountryAdapter? = null
    private var countryList: List<CountryInfo>? = null
    private var avatarList: List<String>? = null
    /**
     * Pixel sizes that AvatarAdapter divides to size avatar cells. onMeasure can raise them but
     * never lowers them.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * An inner class, so it can read viewWidth and viewHeight when it creates holders.
     */
    val avatarAdapter = AvatarAdapter()

    /**
     * In a horizontal grid the span count counts rows. In a vertical grid it counts columns.
     */
    private fun getOrientationForSize(size: Int): Int {
        return when (size) {
            5, 7, 9 -> GridLayoutManager.HORIZONTAL
            else -> GridLayoutManager.VERTICAL
        }
    }

    // 根据头像数量返回网格的列（行）数
    private fun getSpanCount(size: Int): Int {
        // Sizes above 10 fall to 1 column, and each cell keeps MATCH_PARENT in both directions.
        return when (size) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 2
            6 -> 3
            7 -> 2
            8 -> 4
            9 -> 2
            10 -> 5
            else -> 1
        }
    }

    /**
     * Loads each item's flagUrl into flag_img.
     */
    class CountryAdapter(layoutResId: Int) :
        BaseQuickAdapter<CountryInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CountryInfo) {
            holder.getView<ImageView>(R.id.flag_img).loadSizedUrl(item.flagUrl)
        }
    }

    inner class AvatarAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.avatar_layout) {
        /**
         * updateAvatars sets this before setList, so every bind sees the current state. When true,
         * the avatar gets blurRadius 20; both branches pass blurSigma 2.
         */
        var finished = false
        override fun convert(holder: BaseViewHolder, item: String) {
            // 加载图片
            if (finished){
                holder.getView<ImageView>(R.id.avatar_img)
                    .loadAvatar(item, blurRadius = 20, blurSigma = 2)
            }else{
                holder.getView<ImageView>(R.id.avatar_img)
                    .loadAvatar(item, blurSigma = 2)
            }


        }

        /**
         * Cell size is fixed once, when the holder is made, from data.size at that moment. This
         * relies on updateAvatars attaching the adapter before it calls setList.
         */
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            viewHolder.getViewOrNull<FrameLayout>(R.id.frameLayout)?.let { frameLayout ->
                val layoutParams: ViewGroup.LayoutParams = when (data.size) {
                    // Five avatars span four columns, per AvatarSpanSizeLookup, so each cell is a
                    // quarter of the width.
                    5 -> {
                        ViewGroup.LayoutParams(viewWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT)
                    }

                    // Vertical grids with two rows: 6 as 3x2, 8 as 4x2, 10 as 5x2. Each cell is
                    // half the height.
                    6, 8, 10 -> {
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            viewHeight / 2
                        )
                    }

                    7 -> {
                        ViewGroup.LayoutParams(viewWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT)
                    }

                    // Nine avatars use one full column, then four columns of two, which gives five
                    // columns.
                    9 -> {
                        ViewGroup.LayoutParams(viewWidth / 5, ViewGroup.LayoutParams.MATCH_PARENT)
                    }

                    else -> {
                        // 其他情况默认处理
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }

                // 应用布局参数
                frameLayout.layoutParams = layoutParams

            }
        }

    }

    /**
     * Example for 7 avatars with 2 rows: position 0 spans 2 and fills the first column. The other
     * six fill three columns of two, giving the four columns that AvatarAdapter sizes at viewWidth
     * / 4.
     */
    private class AvatarSpanSizeLookup(private val size: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (size) {
                5 -> if (position < 3) 2 else 1
                7 -> if (position == 0) 2 else 1
                9 -> if (position == 0) 2 else 1
                else -> 1 // 其他布局默认占一格
            }
        }
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // In the layout preview, this returns before inflating, so the frame stays empty.
        if (this.isInEditMode) return

        mBinding = RoomInfoBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoomCoverView
        )

        val viewWidthV = typedArray.getFloat(
            R.styleable.RoomCoverView_viewWidth,
            SizeHelper.dpToPx(335).toFloat()
        )
        val viewHeightV = typedArray.getFloat(
            R.styleable.RoomCoverView_viewHeight,
            SizeHelper.dpToPx(160).toFloat()
        )

        viewWidth = viewWidthV.toInt()
        // Before the first measure pass, measuredWidth is 0, so the attribute value usually stands
        // here.
        if (measuredWidth > viewWidth) {
            viewWidth = measuredWidth
        }
        viewHeight =
            viewHeightV.toInt()
        if (measuredHeight > viewHeight) {
            viewHeight = measuredHeight
        }

        // 回收TypedArray
        typedArray.recycle()

        // Keeps these lists from taking part in nested scrolling with a scrolling parent.
        mBinding.rvAvatar.isNestedScrollingEnabled = false
        mBinding.rvCountry.isNestedScrollingEnabled = false

        mBinding.rvCountry.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        countryAdapter = CountryAdapter(R.layout.item_country_flag)
        mBinding.rvCountry.adapter = countryAdapter
    }

    fun updateRoomInfo(
        avatars: List<String>,
        countryList: List<CountryInfo>,
        memberNum: Int,
        finished: Boolean,
        roomPermission: Int
    ) {
        // A member count of 0 hides the label. Any other value, negative included, shows it.
        mBinding.tvMemberNum.isVisible = memberNum != 0
        mBinding.tvMemberNum.text = memberNum.toString()

        mBinding.tvRoomFinished.isVisible = finished
        mBinding.ivRoomVisibility.isVisible = roomPermission == 3

        setCountryList(countryList)

        updateAvatars(avatars, finished)
    }

    /**
     * Kotlin's == on lists compares elements, so an equal new list skips setList.
     */
    private fun setCountryList(countryList: List<CountryInfo>) {
        if (this.countryList == countryList) {
            return
        }
        countryAdapter?.setList(countryList)
        this.countryList = countryList
    }

    val rvAvatar: RecyclerView
        get() = mBinding.rvAvatar

    val rvCountry: RecyclerView
        get() = mBinding.rvCountry


    private fun updateAvatars(avatars: List<String>, finished: Boolean) {
        // An equal list with an unchanged finished state returns early only once a layout manager
        // and an adapter are both attached. The first call always builds the grid.
        if (avatarList == avatars && avatarAdapter.finished == finished) {
            mBinding.rvAvatar.layoutManager?.run {
                mBinding.rvAvatar.adapter?.run {
                    return
                }
            }
        }
        // Each rebuild makes a new layout manager, so orientation, span count and span sizes
        // always match the new count.
        val orientation = getOrientationForSize(avatars.size)
        val layoutManager = object : GridLayoutManager(
            context,
            getSpanCount(avatars.size),
            orientation,
            false
        ) {
            // Turning off both scroll directions keeps the grid fixed inside the card.
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }.apply {
            spanSizeLookup = AvatarSpanSizeLookup(avatars.size)
        }
        // Set before setList so the rebind uses the new blur choice. The comparison above also
        // depends on this field.
        avatarAdapter.finished = finished
        mBinding.rvAvatar.layoutManager = layoutManager
        mBinding.rvAvatar.adapter = avatarAdapter
        avatarAdapter.setList(avatars)
        avatarList = avatars
    }

    /**
     * Growing the sizes to the measured bounds affects only holders created afterwards. Cells that
     * already exist keep their old layout params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth > viewWidth) {
            viewWidth = measuredWidth
        }
        if (measuredHeight > viewHeight) {
            viewHeight = measuredHeight
        }
    }
}
