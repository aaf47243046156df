package app.match

import android.view.View
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.getColor
import app.log.getColorCompat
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
        // Registering this id routes taps on the greeting button to onChildClick instead of the
        // card's onClick.
        addChildClickViewIds(R.id.tv_native_lang)
    }

    // Reports a user card once it has stayed visible for at least 1.5 s.
    class ExposureListener(private val userInfo: MatchUserInfo): ExposureCallback{

        override fun onExposure(duration: Long?) {
            // A null duration or one under 1500 ms reports nothing, matching the 1.5 s time limit
            // set in convert.
            if(duration != null && duration >= 1500){
                // The label tells filtered results apart from the plain recommendation list in the
                // report.
                val content = if(userInfo.readFiltered()){
                    "筛选后的推荐列表"
                }else{
                    "推荐列表"
                }
                EventReporter.reportIdentityVisit(userInfo.readIdentity(), duration, userInfo.readUserSourceData(), content)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.item_recommend

    // Must equal the itemType of user items, since MatchAdapter.getItemType picks the provider
    // by that value.
    override val itemViewType: Int
        get() = 1


    override fun convert(helper: BaseViewHolder, item: MatchItem) {
        if (item is MatchItemUer) {
            val userInfo = item.readUserInfo()
            val exposureLayout: ExposureLayout = helper.getView(R.id.exposureView)
            // The card counts as exposed once at least half of it stays visible for 1.5 s.
            exposureLayout.setShowRatio(0.5f)
            exposureLayout.setTimeLimit(1500)
            // A fresh listener on every bind makes a recycled view report the user now bound, not
            // the one shown before.
            exposureLayout.setExposureCallback(ExposureListener(userInfo))
            val splashView: CommonAvatarView = helper.getView(R.id.iv_splash)
            splashView.setAvatar(userInfo.readAvatar(), userInfo.readNationalFlag(), userInfo.readGender(), style = 2)
            helper.setText(R.id.tv_nickName, userInfo.readNickname())
            val nickNameView: TvNickname = helper.getView(R.id.tv_nickName)
            nickNameView.text = userInfo.readNickname()
            val identity = userInfo.readIdentity()
            nickNameView.updateUserLevel(userInfo.readNobleLevel(), identity)
            // Noble level 7 and above wins over VIP when picking the nickname colour.
            if (userInfo.readNobleLevel() >= 7) {
                nickNameView.setTextColor(R.color.englishWaybillTextColor.color)
            } else {
                if (userInfo.readVip()) {
                    nickNameView.setTextColor(R.color.vip.color)
                } else {
                    nickNameView.setTextColor(context.getColorCompat(R.color.englishWaybillTextColor))
                }
            }
            helper.setText(R.id.tv_location, userInfo.readLocationName())
            helper.setText(R.id.tv_sign, userInfo.readIntroduce())
            // setGone removes the badge and its space when the user is offline or not VIP.
            helper.setGone(R.id.iv_online, !userInfo.readOnline())
            helper.setGone(R.id.iv_vip, !userInfo.readVip())
            helper.setText(R.id.tv_nativeLang, userInfo.readNativeLangName())
            helper.setText(R.id.tv_interestLang, userInfo.readInterestLangName())
            val nativeLv: LangLevelView = helper.getView(R.id.lvl_native)
            nativeLv.setLevel(userInfo.readNativeLangLevel())
            val interestlv: LangLevelView = helper.getView(R.id.llv_interest)
            interestlv.setLevel(userInfo.readInterestLangLevel())
            // setVisible hides the greeting button but keeps its space, so the layout does not
            // shift.
            helper.setVisible(R.id.tv_native_lang, userInfo.readShowHi())
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MatchItem, position: Int) {
        when (view.id) {
            R.id.tv_native_lang -> {
                if(data is MatchItemUer) {
                    EventReporter.reportMatchHomeListGreetClick()
                    val userInfo = data.readUserInfo()
                    // The greeting and card taps share this label, which differs from the exposure
                    // report's label.
                    val contentType = if(data.readUserInfo().readFiltered()){
                        "筛选后的语伴列表"
                    }else{
                        "语伴列表"
                    }
                    RouterHelper.openLanguageList(context,
                        userInfo.readIdentity(),
                        userInfo.readNickname(),
                        userInfo.readAvatar(), userInfo.readNationalFlag(), contentType, userSourceData = userInfo.readUserSourceData())
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: MatchItem, position: Int) {
        if(data is MatchItemUer) {
            EventReporter.reportMatchHomeListClickUser()
            val contentType = if(data.readUserInfo().readFiltered()){
                "筛选后的语伴列表"
            }else{
                "语伴列表"
            }
            // Unlike openLanguageList, this route receives userSourceData as a string.
            RouterHelper.openMatchRecommend(context,
                data.readUserInfo().readIdentity(),
                contentType,
                userSourceData = data.readUserInfo().readUserSourceData().toString())
        }
    }
}
