/*
 * Renders a common room top-broadcast notice. Each CommonState sets the background, an optional
 * avatar, a single-line marquee text and an optional trailing picture; every other NoticeState is
 * ignored. The text is built by wrapping each hot phrase for the current language in "##" and
 * splitting on that marker. Each piece is then styled: hot pieces become clickable and the rest
 * take the notice colour. Taps reach the GiftActionListener through onSchemeClick, so the listener
 * must come from the fourth constructor or the property, or a tap is only logged.
 */
package com.solvotec.room.core.manage.broadcast

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.api.AppConfig
import app.binding5.ItemAvatarTextBinding
import app.ext.isContextRtl
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.log.AppLangHelper
import app.log.LogHelper
import app.log.getColor
import app.log.parseColor
import app.model2.HyperlinkMsgHotInfo
import app.room.broadcast.NoticeState
import app.room.broadcast.RoomTopBroadcastListener
import app.room.broadcast.applyRtlScrollPosition
import app.room.manage.GiftActionListener
import app.util2.SpanBuilder

class RoomTopBroadcastCommonView : FrameLayout, RoomTopBroadcastListener {
    constructor(context: Context) : super(context) {
        // Reading mBinding inflates the layout here; property initializers run before any
        // constructor body, so bindingLazy already exists.
        addView(mBinding.getRoot())
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        addView(mBinding.getRoot())
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        addView(mBinding.getRoot())
    }

    constructor(
        context: Context,
        listener: GiftActionListener?
    ) : super(context) {
        addView(mBinding.getRoot())
        // The listener initializer below has already run by this point, so this assignment is not
        // overwritten.
        this.listener = listener
    }

    /**
     * Inflated once on first access with no locking, so it must be first read on a single thread;
     * the text view is set up as an endlessly repeating marquee.
     */
    private val bindingLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            ItemAvatarTextBinding.inflate(LayoutInflater.from(getContext())).apply {
                // Transparent so tapping a clickable span shows no highlight colour.
                tvBroadcastContent.highlightColor = getColor(R.color.transparent)
                tvBroadcastContent.ellipsize = TextUtils.TruncateAt.MARQUEE
                tvBroadcastContent.isSingleLine = true
                tvBroadcastContent.marqueeRepeatLimit = -1
                tvBroadcastContent.setHorizontallyScrolling(true)
                // A TextView marquee only scrolls while selected.
                tvBroadcastContent.isSelected = true
            }
        }

    private val mBinding
        get() = bindingLazy.value

    var listener: GiftActionListener? = null

    override fun onStateChanged(data: NoticeState) {
        when (data) {
            is NoticeState.CommonState -> {
                // Width budget for the text, reduced below for the avatar and the end picture. At
                // density 3 on a 1080px screen it starts at 1080 - 240 = 840. An avatar (46dp =
                // 138px) brings it to 702, and a 90px end picture plus 4dp (12px) brings it to
                // 600.
                var maxWidth = AppConfig.screenWidth - SizeHelper.dpToPx(80)
                val bgImg = data.bgUrl
                // A null or empty URL uses the bundled background, and a failed load shows the
                // same drawable; remote images are mirrored in RTL.
                if (bgImg.isNullOrEmpty()) {
                    mBinding.ivBroadcastBg.setImageResource(R.drawable.bg_room_broadcast)
                } else {
                    mBinding.ivBroadcastBg.loadImageSafe(
                        data.bgUrl,
                        AppConfig.screenWidth,
                        SizeHelper.dpToPx(80),
                        errorHolder = R.drawable.bg_room_broadcast,
                        isMirror = getContext().isContextRtl()
                    )
                }
                val userAvatar = data.userAvatar
                if (userAvatar != null) {
                    mBinding.cavAvatar.setData(
                        data.userAvatar,
                        data.userNationFlag,
                        avatarBox = data.userAvatarBox,
                        sizeType = 1,
                    )
                    mBinding.cavAvatar.isVisible = true
                    maxWidth -= SizeHelper.dpToPx(46)
                } else {
                    mBinding.cavAvatar.isVisible = false
                }
                SpanBuilder.FACTORY.create(mBinding.tvBroadcastContent)
                    .let { builder ->
                        val langCurrent =
                            data.contentMap.getTextByLang(AppLangHelper.getCurrentLang())
                        // With no text for the current language nothing below runs, so the text,
                        // end picture and maxWidth keep what the previous state set.
                        if (langCurrent != null) {
                            var content: String = langCurrent
                            val textColor =
                                parseColor(data.contentColor, R.color.black)
                            // Keyed by the phrase as it appears in the text, so entries sharing a
                            // phrase keep only the last one's info.
                            val hotColors = mutableMapOf<String, HyperlinkMsgHotInfo?>()
                            data.hotMaps?.forEach { entity ->
                                val hotEntity = entity.getForLanguage(AppLangHelper.getCurrentLang())
                                // Empty phrases are skipped, since replacing "" would insert
                                // markers between every character.
                                hotEntity?.hotContent?.takeIf { it.isNotEmpty() }
                                    ?.let { hotContent ->
                                        // wrap each hot phrase in "##" so the split below isolates it
                                        content = content.replace(
                                            hotEntity.hotContent,
                                            "##${hotContent}##"
                                        )
                                        hotColors[hotEntity.hotContent] =
                                            entity.getForLanguage(AppLangHelper.getCurrentLang())
                                    }
                            }
                            // Example: "Alice sent Rocket" with hot phrase "Rocket" becomes "Alice
                            // sent ##Rocket##" and splits into "Alice sent ", "Rocket" and "". The
                            // first and last pieces take textColor, and "Rocket" becomes
                            // clickable.
                            content.split("##").forEach {
                                // Only a piece equal to the whole userNickname is swapped for
                                // userShowName, and only when that is non-null; a nickname inside
                                // a longer piece stays.
                                builder.append(it.takeIf { it != data.userNickname }
                                    ?: data.userShowName ?: it)
                                if (hotColors.keys.contains(it)) {
                                    // The span colour comes from hotContentColor; a missing value,
                                    // or one Color.parseColor rejects by throwing, falls back to
                                    // textColor.
                                    hotColors[it]?.let { hot ->
                                        builder.setClickListener(
                                            hot.hotContentColor
                                                ?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
                                                ?: textColor,
                                            false
                                        ) {
                                            onSchemeClick(hot, it)
                                        }
                                    }
                                } else {
                                    builder.setForegroundColor(textColor)
                                }
                            }
                            builder.create4()
                            // The end picture URL is also chosen per language; an empty one hides
                            // the view and leaves the width budget unchanged.
                            val thirdImg = data.endPicUrl
                                ?.getTextByLang(AppLangHelper.getCurrentLang())
                            if (thirdImg.isNullOrEmpty()) {
                                mBinding.ivBroadcastEndPic.isVisible = false
                            } else {
                                mBinding.ivBroadcastEndPic.loadImageSafe(
                                    thirdImg,
                                    data.endPicWidthPx,
                                    data.endPicHeightPx,

                                    )
                                mBinding.ivBroadcastEndPic.isVisible = true
                                maxWidth -=
                                    (data.endPicWidthPx + SizeHelper.dpToPx(4))
                            }
                            // Applied after all deductions, so the marquee scrolls within the
                            // space left beside the avatar and picture.
                            mBinding.tvBroadcastContent.maxWidth = maxWidth
                            mBinding.tvBroadcastContent.applyRtlScrollPosition()
                        }
                    }
            }

            else -> {}
        }
    }

    /**
     * Forwards the hot entry's link to the listener; with no listener the tap only logs a warning.
     */
    private fun onSchemeClick(g: HyperlinkMsgHotInfo, clickView: View) {
        listener?.let {
            it.onSchemeClick(g.getLink())
        } ?: run {
            LogHelper.logWarn(TAG, "will execute scheme route but listener is null !")
        }
    }

    companion object {
        const val TAG = "RoomCommonBroadcastView"
    }
}

// Views of the binding above under the names this file reads them by.
private val ItemAvatarTextBinding.cavAvatar get() = avatarView
private val ItemAvatarTextBinding.tvBroadcastContent get() = clickText
private val ItemAvatarTextBinding.ivBroadcastBg get() = firstImage
private val ItemAvatarTextBinding.ivBroadcastEndPic get() = secondImage
