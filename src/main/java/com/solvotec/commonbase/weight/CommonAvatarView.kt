/*
 * Compound view inflated from AvatarBinding that shows an avatar image, an optional national flag
 * and an optional frame (adorn). The setter methods store their arguments in fields and then call
 * updateViews, which loads the avatar, shows or hides the flag and chooses how to render the
 * frame. Border colors and widths come from styled attributes or the programmatic constructor, and
 * applyBorders pushes them to the views. initView must run first, because applyBorders and
 * updateViews do nothing while mBinding is null. With useAdorn set, the avatar shrinks to 80% of
 * the box.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ui.binding.AvatarBinding
import com.solvotec.commonbase.dao.resp.AvatarBox
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.palpal.R
import app.common.util.AppServices
import app.dialog.CommonDialog
import image.loadAvatar
import image.loadUrl
import res.getColor

/**
 * 头像展示view
 */
class CommonAvatarView : FrameLayout {
    private var mBinding: AvatarBinding? = null

    /**
     * Handed unchanged to loadAvatar. When it is null, updateViews returns before touching any
     * view, so the flag and frame also keep their previous state.
     */
    private var mAvatar: Any? = null

    private var mSex: Int? = -1

    /**
     * Each assignment calls applyBorders, including the one made during readAttributes and the one
     * in the programmatic constructor.
     */
    var avatarBorderColor: Int? = null
        set(value) {
            field = value
            applyBorders()
        }

    private var avatarBorderWidth: Int? = null

    private var flagBorderColor: Int? = null

    private var flagBorderWidth: Int? = null

    /**
     * Read from attribute index 7. It defaults to true at runtime and false in the layout editor.
     */
    private var useAdorn: Boolean = true

    private var nationalFlag: String? = null

    private var adorn: Any? = null

    /**
     * Set to null by a plain setData call; updateViews then falls back to 1. Other setters leave
     * it unchanged.
     */
    private var sizeType: Int? = 1

    private var supportAnim = false

    private var forceStaticPic = false

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs)
    }

    /**
     * initView(null) first applies the attribute defaults. A null argument then sets its field to
     * null, but applyBorders skips nulls, so the view keeps the value already applied from those
     * defaults.
     */
    constructor(
        context: Context,
        avatarBorderColor: Int? = null,
        avatarBorderWidth: Int?, flagBorderWidth: Int?, flagBorderColor: Int?, useAdorn: Boolean
    ) : super(context) {
        initView(null)
        this.avatarBorderColor = avatarBorderColor
        this.avatarBorderWidth = avatarBorderWidth
        this.flagBorderWidth = flagBorderWidth
        this.flagBorderColor = flagBorderColor
        this.useAdorn = useAdorn
        applyBorders()
    }

    fun updateViews() {
        mBinding?.run {
            mAvatar?.let {
                val avatarRes = it
                val sex: Int? = mSex

                // Runs only when mAvatar is non-null. The flag is loaded only when non-empty, and
                // is hidden otherwise.
                this.avatar.loadAvatar(
                    avatarRes,
                    sex,
                    sizeType = sizeType ?: 1,
                    supportAnim = supportAnim,
                    forceStaticPic = forceStaticPic
                )

                val flagView = this.national
                if ( !nationalFlag.isNullOrEmpty()) {
                    flagView.loadUrl(strPic = nationalFlag, supportAnim = false)
                }
                flagView.isVisible = !nationalFlag.isNullOrEmpty()

                // An Int resource is always shown. An AvatarBox is shown only with a non-empty
                // resource or pic. Any other value, including null or a String, hides
                // and clears the frame.
                adorn.let {
                    val isResAdorn = it is Int
                    var isShowAdorn = isResAdorn
                    if (!isResAdorn) {
                        if (it is AvatarBox) {
                            isShowAdorn =
                                it.resource.isNotEmpty() || !it.pic.isNullOrEmpty()
                        }
                    }
                    val adornView = this.adornView
                    adornView.isVisible = isShowAdorn
                    if (isShowAdorn) {
                        // Source priority for an AvatarBox: a non-empty pic when picFirst is set,
                        // then resource when svgaFirst is set, otherwise pic. For example, if pic
                        // is "" and both flags are false, ifEmpty turns pic into null and resource
                        // is used.
                        if (isResAdorn) {
                            adornView.showResource(it as Int)
                        } else if (it is AvatarBox && it.picFirst && !it.pic.isNullOrEmpty()) {
                            adornView.setDecorate(it.dressId, it.pic.orEmpty())
                        } else if (it is AvatarBox && it.svgaFirst) {
                            adornView.setDecorate(it.dressId, it.resource)
                        } else if (it is AvatarBox) {
                            adornView.setDecorate(
                                it.dressId,
                                it.pic?.ifEmpty { null } ?: it.resource
                            )
                        }
                    } else {
                        adornView.clear()
                    }
                }
            }
        }
    }

    /**
     * Reads the styleable by position (1, 2, 4, 5, 7), so these indices have to follow the
     * attribute order of CommonAvatarView. Border colors default to color_191030. In the editor
     * that color comes through AppServices, otherwise through getColor. Widths default to 0 px.
     * The final applyBorders pushes all four values once the TypedArray is recycled.
     */
    fun readAttributes(attrs: AttributeSet?) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonAvatarView, 0, 0)
        useAdorn = a.getBoolean(7, !isInEditMode)
        val defaultBorderColor =
            if (isInEditMode) AppServices.resolveColor(context, R.color.color_191030) else getColor(R.color.color_191030)
        avatarBorderColor = a.getColor(1, defaultBorderColor)
        avatarBorderWidth = a.getDimension(2, 0f).toInt()
        flagBorderColor = a.getColor(4, defaultBorderColor)
        flagBorderWidth = a.getDimension(5, 0f).toInt()
        a.recycle()
        applyBorders()
    }

    /**
     * Each null border value is skipped and leaves that view's border as it was. The avatar's
     * percent size is set to 0.8 or 1 of the constraint box, depending on useAdorn.
     */
    fun applyBorders() {
        mBinding?.run {
            avatarBorderColor?.let { this.avatar.setBorderColor(it) }
            avatarBorderWidth?.let { this.avatar.setBorderWidth(it) }
            flagBorderColor?.let { this.national.setBorderColor(it) }
            flagBorderWidth?.let { this.national.setBorderWidth(it) }
            this.avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.matchConstraintPercentWidth = if (useAdorn) 0.8f else 1f
                this.matchConstraintPercentHeight = if (useAdorn) 0.8f else 1f
            }
        }
    }

    /**
     * Inflation attaches the binding to this view. With null attrs, obtainStyledAttributes still
     * returns the defaults used in readAttributes.
     */
    fun initView(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        mBinding = AvatarBinding.inflate(inflater, this, true)
        readAttributes(attrs)
    }

    /**
     * 设置头像/国旗/头像框
     * @param avatar 头像地址
     * @param national 国旗地址
     * @param avatarBox 头像框
     * @param sizeType 显示的头像尺寸类型
     * @param supportAnim  是否允许展示动画
     */
    fun setData(
        avatar: Any? = R.drawable.icon_avatar_default,
        national: String? = "",
        sex: Int? = -1,
        avatarBox: AvatarBox? = null,
        sizeType: Int? = null,
        supportAnim: Boolean = false,
        forceStaticPic: Boolean = false,
    ) {
        // An empty string becomes the default drawable. A null avatar is stored as is, which makes
        // updateViews skip every view.
        mAvatar = when {
            avatar is String && avatar.isEmpty() -> R.drawable.icon_avatar_default
            else -> avatar
        }
        this.adorn = avatarBox
        this.mSex = sex

        this.nationalFlag = national
        this.sizeType = sizeType

        this.supportAnim = supportAnim
        this.forceStaticPic = forceStaticPic

        updateViews()
    }

    /**
     * Leaves sizeType and the border settings untouched.
     */
    fun reset() {
        mAvatar = R.drawable.icon_avatar_default
        this.nationalFlag = null
        this.mSex = -1

        this.adorn = null

        this.supportAnim = false
        this.forceStaticPic = false
        updateViews()
    }

    /**
     * Always clears the frame and keeps the current sizeType.
     */
    fun setAvatarUrl(
        avatarUrl: Any? = R.drawable.icon_avatar_default,
        sex: Int? = -1,
        nationalFlag: String? = "",
        supportAnim: Boolean = false,
        forceStaticPic: Boolean = false,
    ) {
        mAvatar = when {
            avatarUrl is String && avatarUrl.isEmpty() -> R.drawable.icon_avatar_default
            else -> avatarUrl
        }
        this.nationalFlag = nationalFlag
        this.mSex = sex

        this.adorn = null
        this.supportAnim = supportAnim
        this.forceStaticPic = forceStaticPic
        updateViews()
    }



    /**
     * A null or empty id changes nothing. An id other than the four listed sets mAvatar to null,
     * so updateViews then leaves all views as they were even though the flag and frame fields were
     * cleared.
     */
    fun setOfficialAvatar(officialId: String?) {
        if (officialId.isNullOrEmpty()) {
            return
        }
        mAvatar = when (officialId) {
            "1000" -> R.drawable.icon_official_1000
            "6666" -> R.drawable.icon_official_6666
            "8888" -> R.drawable.icon_official_8888
            "2000" -> R.drawable.icon_official_2000
            else -> null
        }
        nationalFlag = null
        adorn = null
        supportAnim = false
        forceStaticPic = false
        updateViews()
    }

    fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        // headUrl, gender and countryCode fill avatarUrl, sex and nationalFlag in that order. The
        // frame is cleared.
        setAvatarUrl(userInfo.headUrl, userInfo.gender, userInfo.countryCode)
    }

    /**
     * @param avatarUrl 头像地址
     * @param nationalFlag 国旗地址
     * @param adorn 头像框。传AvatarBox对象也行，
     */
    fun setRawData(
        avatarUrl: String? = "",
        nationalFlag: String? = "",
        adorn: Any?,
        supportAnim: Boolean = false,
        forceStaticPic: Boolean = false,
    ) {
        // Unlike setData, an empty string is kept rather than being replaced by the default
        // drawable, and sex is always reset to -1.
        mAvatar = avatarUrl
        this.mSex = -1
        this.nationalFlag = nationalFlag
        this.adorn = adorn

        this.supportAnim = supportAnim
        this.forceStaticPic = forceStaticPic
        updateViews()
    }

    /**
     * Applies a color filter to the avatar image: color_666666 when isDark, color_191030
     * otherwise.
     */
    fun tintAvatar(isDark: Boolean) {
        mBinding?.avatar?.setColorFilter(getColor(if (isDark) R.color.color_666666 else R.color.color_191030))
    }

    /**
     * flagSize is written directly to the flag's layout width and height, in pixels.
     */
    fun setFlagSize(flagSize: Int) {
        mBinding?.let {
            it.national.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = flagSize
                this.height = flagSize
            }
        }
    }

    /**
     * Does not update avatarBorderColor, so a later applyBorders brings back the stored color.
     */
    fun setAvatarBorderColor(color:Int) {
        mBinding?.apply {
            avatar.setBorderColor(color)
        }
    }

    /**
     * Each call replaces the previous listener. Tapping the flag opens a dialog titled
     * countryName.
     */
    fun setNationalClickListener(countryName: String){
        mBinding?.apply {
            national.setOnClickListener {
                CommonDialog.Builder(context).setTitle(countryName).create().show()
            }
        }
    }
}
