/*
 * Binds user recommendation cards in the match list and turns what the user does with them into
 * reports and navigation. convert fills the card and attaches a fresh ExposureListener, which
 * reports a visit once the card has stayed half visible long enough. The greeting button and the
 * card body each report an event, then open a chat or the user's homepage. Both paths label the
 * source by whether the user came from a filtered list.
 */
package app.match

import android.view.View
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.getColor
import app.log.color
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.hebavior.ExposureLayout
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.lang.LangLevelView
import com.solvotec.commonbase.weight.noble.TvNickname
import view.exposure.ExposureCallback

/**
 * Binds recommendation cards, view type 1; only MatchItemUer rows get bound, any other item
 * leaves the view as it was.
 */
class RecommendItemProvider: BaseMsgProvider<MatchItem>(){

    init {
        // Registering this id is what makes onChildClick fire for the greeting button.
        addChildClickViewIds(R.id.tv_native_lang)
    }

    // Reports a user card once it has stayed visible for at least 1.5 s.
    class ExposureListener(private val userInfo: MatchItemUser): ExposureCallback{

        override fun onExposure(duration: Long?) {
            // A null duration, or one under 1500 ms, reports nothing. For example, 1200 is dropped
            // and 1800 is reported.
            if(duration != null && duration >= 1500){
                // The content string records whether the card was shown in a filtered
                // recommendation list.
                val content = if(userInfo.filtered){
                    "筛选后的推荐列表"
                }else{
                    "推荐列表"
                }
                EventReporter.reportIdentityVisit(userInfo.identity, duration, userInfo.userSourceData, content)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.item_recommend

    override val itemViewType: Int
        get() = 1


    override fun convert(helper: BaseViewHolder, item: MatchItem) {
        if (item is MatchItemUer) {
            val userInfo = item.userInfo
            val exposureLayout: ExposureLayout = helper.getView(R.id.exposureView)
            // Exposure counts only while at least half the card is on screen, and the 1500 ms
            // limit matches the listener's own threshold.
            exposureLayout.setShowRatio(0.5f)
            exposureLayout.setTimeLimit(1500)
            // A new listener on each bind ties exposure to the user now shown in this recycled
            // holder.
            exposureLayout.setExposureCallback(ExposureListener(userInfo))
            val splashView: CommonAvatarView = helper.getView(R.id.iv_splash)
            splashView.setData(userInfo.avatar, userInfo.nationalFlag, userInfo.gender, sizeType = 2)
            helper.setText(R.id.tv_nickName, userInfo.nickname)
            val nickNameView: TvNickname = helper.getView(R.id.tv_nickName)
            nickNameView.text = userInfo.nickname
            val identity = userInfo.identity
            nickNameView.updateUserLevel(userInfo.nobleLevel, identity)
            // Noble level 7 and above takes precedence over VIP for the nickname color. VIP users
            // below level 7 get the vip color.
            if (userInfo.nobleLevel >= 7) {
                nickNameView.setTextColor(R.color.englishWaybillTextColor.color)
            } else {
                if (userInfo.vip) {
                    nickNameView.setTextColor(R.color.vip.color)
                } else {
                    nickNameView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.englishWaybillTextColor))
                }
            }
            helper.setText(R.id.tv_location, userInfo.locationName)
            helper.setText(R.id.tv_sign, userInfo.introduce)
            // setGone removes the online and VIP icons from the layout when the flag is false, so
            // they leave no blank space.
            helper.setGone(R.id.iv_online, !userInfo.online)
            helper.setGone(R.id.iv_vip, !userInfo.vip)
            helper.setText(R.id.tv_nativeLang, userInfo.nativeLangName)
            helper.setText(R.id.tv_interestLang, userInfo.interestLangName)
            val nativeLv: LangLevelView = helper.getView(R.id.lvl_native)
            nativeLv.updateLevel(userInfo.nativeLangLevel)
            val interestlv: LangLevelView = helper.getView(R.id.llv_interest)
            interestlv.updateLevel(userInfo.interestLangLevel)
            // setVisible keeps the greeting button's space when it is hidden, so the row layout
            // does not shift.
            helper.setVisible(R.id.tv_native_lang, userInfo.showHi)
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MatchItem, position: Int) {
        when (view.id) {
            R.id.tv_native_lang -> {
                // The type is checked again because the click path receives any MatchItem, and
                // only user rows carry userInfo.
                if(data is MatchItemUer) {
                    EventReporter.reportMatchHomeListGreetClick()
                    val userInfo = data.userInfo
                    val contentType = if(data.userInfo.filtered){
                        "筛选后的语伴列表"
                    }else{
                        "语伴列表"
                    }
                    // The greeting button opens the chat with this user.
                    RouterHelper.openC2CChat(context,
                        userInfo.identity,
                        userInfo.nickname,
                        userInfo.avatar, userInfo.nationalFlag, contentType, userSourceData = userInfo.userSourceData)
                }
            }
        }
    }

    /**
     * The click event is reported before navigation, and only for user rows.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: MatchItem, position: Int) {
        if(data is MatchItemUer) {
            EventReporter.reportMatchHomeListClickUser()
            val contentType = if(data.userInfo.filtered){
                "筛选后的语伴列表"
            }else{
                "语伴列表"
            }
            // A card tap opens the user's homepage; userSourceData is passed as a string.
            RouterHelper.openOtherHomepage(context,
                data.userInfo.identity,
                contentType,
                userSourceData = data.userInfo.userSourceData.toString())
        }
    }
}
