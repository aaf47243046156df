/*
 * Shows another user's homepage profile: an IP-area line, wrapping hobby and travel chip lists,
 * and a family card. All data is read from the hosting activity through `listener`, which is set
 * only when that activity implements `HomepageHost`. `initView` sets up both lists and click
 * targets, then binds the intro, user info and family card. `refresh` repeats those three binds,
 * but only once `mIsLoaded` is true. Taps on the IP text open a description dialog, and taps on
 * the family icon route to the family.
 */
package com.solvotec.user.homepage.profile

import app.image.loadUrl
import homepage.HomepageHost
import app.helper.RouterHelper
import app.helper.SizeHelper
import com.solvotec.user.homepage.profile.HomepageHobbiesAdapter
import adapters.TravelAdapter
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.solvotec.commonbase.base.common.CommonMvpFragment
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.user.R
import app.binding4.FamilyScrollBinding
import profile.ProfileViewContract
import app.model3.HomepageHobbiesInfo
import app.model3.HomepageTravelInfo
import app.dialog.CommonDialog
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.FraConfig
import resource.getResColor
import resource.getResString
import kotlin.LazyThreadSafetyMode

class OtherHomepageProfileFragment :  CommonMvpFragment(),ProfileViewContract {

    /**
     * Inflated on first access, which normally happens in `initUiConfig` when the root view is
     * handed to the base class.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FamilyScrollBinding.inflate(layoutInflater)
    }

    var listener: HomepageHost? = null

    /**
     * Read once from the arguments. Falls back to a fixed string when the fragment was not built
     * through `newInstance`.
     */
    private val mSource by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_SOURCE) ?: "未定义" }

    companion object {
        const val ARG_SOURCE = "arg_source"
        fun newInstance(source: String): OtherHomepageProfileFragment {
            return OtherHomepageProfileFragment().apply {
                arguments = Bundle().apply { putString(ARG_SOURCE, source) }
            }
        }
    }

    private fun navigateToFamily() {
        // Does nothing when there is no host or the host has no family info.
        val info = listener?.familyInfo ?: return
        // `sameClan` is nullable, and null takes the same branch as false, so it opens the group
        // web page.
        if (info.sameClan == true) {
            // The chat source tag is a fixed prefix plus the argument, so `newInstance("search")`
            // sends the prefix followed by `search`.
            RouterHelper.openCommunityChat(
                context,
                info.groupNumber,
                info.name,
                "他人主页-${mSource}",
                1
            )
        } else {
            RouterHelper.openGroupWeb(context, info.groupNumber)
        }
    }

    /**
     * Maps a ranking to a badge in bands of ten: 25 gives `badge_2`. Anything above 60, and any
     * negative value, falls to `badge_6`.
     */
    fun getLevelIconRes(level: Int): Int {
        return when (level) {
            in 0..10 -> R.mipmap.badge_0
            in 11..20 -> R.mipmap.badge_1
            in 21..30 -> R.mipmap.badge_2
            in 31..40 -> R.mipmap.badge_3
            in 41..50 -> R.mipmap.badge_4
            in 51..60 -> R.mipmap.badge_5
            else -> R.mipmap.badge_6
        }
    }

    private val hobbiesAdapter = HomepageHobbiesAdapter()

    fun initHobbiesRv() = binding.firstRecycler.run {
        // Nested scrolling is turned off so the list moves with the surrounding scroll view
        // instead of scrolling on its own.
        isNestedScrollingEnabled = false
        // Row direction with wrapping makes chips flow onto new lines, and horizontal scrolling is
        // disabled.
        val mflexboxLayoutManager = object : FlexboxLayoutManager(this@OtherHomepageProfileFragment.context, FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollHorizontally() = false
            override fun canScrollVertically() = true
        }
        layoutManager = mflexboxLayoutManager
        adapter = hobbiesAdapter
        val color = getResColor(R.color.color_406bff_10)
        // Every item gets the same tinted side line with a width of 10f, whatever its position.
        addItemDecoration(object :DividerItemDecoration(this@OtherHomepageProfileFragment.context) {
            override fun getDivider(itemPosition: Int): Divider? {
               return DividerBuilder().setSideLine(true,color,10f,0f,0f)
                    .create()
            }
        })
        // Only items whose `isAdd` is true react to taps; all other items are ignored. The `as?
        // ArrayList` cast passes null if the hobbies list is not an `ArrayList`.
        hobbiesAdapter.setOnItemClickListener { adapter, view, position ->
            val mdata = hobbiesAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (mdata.isAdd) {
                RouterHelper.openUpdateHobbies(this@OtherHomepageProfileFragment.context, listener?.userInfo?.hobbesData as? ArrayList)
            }
        }
    }

    private val travelAdapter = TravelAdapter()
    /**
     * Set up the same way as the hobbies list, but bound to `travelAdapter` and `secondRecycler`.
     */
    fun initTravelRv() = binding.secondRecycler.run {
        isNestedScrollingEnabled = false
        val mflexboxLayoutManager = object : FlexboxLayoutManager(this@OtherHomepageProfileFragment.context, FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollHorizontally() = false
            override fun canScrollVertically() = true
        }
        layoutManager = mflexboxLayoutManager
        adapter = travelAdapter
        val color = getResColor(R.color.color_406bff_10)
        addItemDecoration(object : DividerItemDecoration(this@OtherHomepageProfileFragment.context) {
            override fun getDivider(itemPosition: Int): Divider? {
                return DividerBuilder().setSideLine(true, color, 10f, 0f, 0f)
                    .create()
            }
        })
        travelAdapter.setOnItemClickListener { adapter, view, position ->
            val mdata = travelAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (mdata.isAdd) {
                // The editor receives the user's `countries`, not the `touristPlace` list this
                // adapter shows.
                RouterHelper.openTouristPlace(this@OtherHomepageProfileFragment.context, listener?.userInfo?.countries as? ArrayList)
            }
        }
    }

    fun updateFamilyCard(familyInfo: HomepageFamilyInfo?) {
        val info = familyInfo
        // Hides the whole card group when there is no family info, and returns before any field is
        // bound.
        binding.cgFamily.isVisible = info != null
        if (info == null) return

        binding.ivFamilyHeadUrl.loadUrl(
            strPic = info.headUrl,
            placeHolder = R.mipmap.img_default_square_inverter_6_standard_2,
            errorHolder = R.mipmap.img_default_square_inverter_6_standard_2,
        )
        binding.ivFamilyLevel.loadUrl(
            strPic = info.rankingUrl,
            width = SizeHelper.dp2px(83),
            height = SizeHelper.dp2px(83),
            placeHolder = R.mipmap.img_default_square_inverter_6_standard_2,
            errorHolder = R.mipmap.img_default_square_inverter_6_standard_2
        )
        binding.firstText.text = info.name
        binding.familyLevelView.setLevel(info.ranking)
        // Shows current and maximum member counts, e.g. "12/50".
        binding.firstIconText.text = "${info.userNum}/${info.maxUserNum}"

        binding.ivLevelSilhouette.setImageResource(getLevelIconRes(info.ranking))
        // The silhouette is visible only in dark mode.
        binding.ivLevelSilhouette.isGone = !isDarkModel()
        // In dark mode one fixed image is used. Otherwise the icon follows the same ranking bands
        // as `getLevelIconRes`.
        binding.ivFamilyInfo.setImageResource(
            if (isDarkModel()) R.mipmap.img_default_full_2x_1
            else when (info.ranking) {
                in 0..10 -> R.mipmap.ico_rongyao_0
                in 11..20 -> R.mipmap.ico_rongyao_1
                in 21..30 -> R.mipmap.ico_rongyao_2
                in 31..40 -> R.mipmap.ico_rongyao_3
                in 41..50 -> R.mipmap.ico_rongyao_4
                in 51..60 -> R.mipmap.ico_rongyao_5
                else -> R.mipmap.ico_rongyao_6
            }
        )
    }

    fun bindUserInfo(userInfo: UserInfo?) {
        // The empty state shows only for a special-id or special-country user whose travel and
        // hobby lists are both empty. For a non-null user, `clContent` is its exact opposite; for
        // a null user, both are hidden.
        binding.clEmpty.isVisible = userInfo != null &&
                (userInfo.isSpecialId || userInfo.isSpecialCountry) &&
                userInfo.touristPlace.isEmpty() && userInfo.hobbesData.isEmpty()
        binding.clContent.isVisible = userInfo != null &&
                (!(userInfo.isSpecialId || userInfo.isSpecialCountry)
                        || userInfo.touristPlace.isNotEmpty()
                        || userInfo.hobbesData.isNotEmpty())
        // IP attribution is shown only for users that are neither special-id nor special-country.
        binding.cgIpAttribution.isVisible = userInfo != null && !userInfo.isSpecialId && !userInfo.isSpecialCountry
        updateHobbies(userInfo)
        updateTravel(userInfo)
    }

    fun bindIntro() {
        val userInfo = listener?.userInfo
        // A null or empty area falls back to the default string resource.
        binding.tvIpAttribution.text = userInfo?.localIpArea
            ?.takeIf { it.isNotEmpty() }
            ?: getResString(R.string.string_home_int_person_show)
    }

    fun updateHobbies(userInfo: UserInfo?) {
        // A null user leaves the previous list contents and visibility unchanged.
        val info = userInfo ?: return
        binding.tvHobbiesTitle.isVisible = info.hobbesData.isNotEmpty()
        binding.firstRecycler.isVisible = info.hobbesData.isNotEmpty()
        // Each call wraps every raw entry into a fresh item list and replaces the adapter contents
        // with it.
        hobbiesAdapter.setList(ArrayList<HomepageHobbiesInfo>().apply {
            info.hobbesData.forEach {
                add(HomepageHobbiesInfo(data = it))
            }
        })
    }

    fun updateTravel(userInfo: UserInfo?) {
        // A null user leaves the travel section exactly as it was.
        val info = userInfo ?: return
        binding.tvTravelTitle.isVisible = info.touristPlace.isNotEmpty()
        binding.secondRecycler.isVisible = info.touristPlace.isNotEmpty()
        // Rebuilt the same way as the hobbies list, using `touristPlace` entries.
        travelAdapter.setList(ArrayList<HomepageTravelInfo>().apply {
            info.touristPlace.forEach {
                add(HomepageTravelInfo(data = it))
            }
        })
    }

    fun showDialog() {
        CommonDialog.Builder(context)
            .setContent(getResString(R.string.common_homepage_number_desc))
            .create().show()
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    override fun initView() {

        // The host is re-read on every view creation, and a non-host activity leaves `listener`
        // null, which turns every bind below into its empty case.
        listener = if (activity is HomepageHost) activity as HomepageHost else null

        initHobbiesRv()
        initTravelRv()
        bindIntro()
        bindUserInfo(listener?.userInfo)
        // Registers both views so that their taps arrive in `viewClick` by id.
        addClick(binding.tvIpAttribution, binding.ivFamilyInfo)
        bindIntro()
        bindUserInfo(listener?.userInfo)
        updateFamilyCard(listener?.familyInfo)
    }

    override fun refresh() {
        // Skips rebinding until the base class reports the fragment as loaded, because the binds
        // need the views that `initView` sets up.
        if (mIsLoaded.not()) return
        bindIntro()
        bindUserInfo(listener?.userInfo)
        updateFamilyCard(listener?.familyInfo)
    }

    override fun viewClick(viewId: Int) {
        // Ids other than these two are ignored.
        if (viewId == R.id.tvIpAttribution) {
            showDialog()
        } else if (viewId == R.id.ivFamilyInfo) {
            navigateToFamily()
        }
    }
}
