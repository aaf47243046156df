/*
 * Shows the hobbies, travel places and family card of a profile page inside a parent fragment that
 * implements HomepageHost, which is the only source of user and family data. initView wires both
 * wrapping lists and the family icon click, then binds the data from the host; refresh repeats
 * that binding once the base class marks the fragment as loaded. Each list is rebuilt from
 * UserInfo with one extra trailing entry, and an isAdd item click opens the matching editor.
 * bindFamilyInfo fills the family card and keeps familyInfo for the chat shortcut in viewClick.
 */
package com.solvotec.user.mine.profile

import homepage.HomepageHost
import com.solvotec.user.homepage.profile.HomepageHobbiesAdapter
import adapter.TravelAdapter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadUrl
import app.log.getColor
import app.model3.HomepageHobbiesInfo
import app.model3.HomepageTravelInfo
import android.view.View
import com.solvotec.commonbase.base.common.CommonMvpFragment
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.HobbiesInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.user.R
import ui.dialog.FraConfig
import profile.ProfileViewContract
import app.binding4.FamilyDetailBinding
import kotlin.LazyThreadSafetyMode

class HomepageProfileFragment : CommonMvpFragment(), ProfileViewContract {

    private val hobbiesAdapter = HomepageHobbiesAdapter()
    private val travelAdapter = TravelAdapter()
    private var host: HomepageHost? = null
    /**
     * Holds the last value given to bindFamilyInfo, which may be null; viewClick reads it.
     */
    private var familyInfo: HomepageFamilyInfo? = null

    /**
     * NONE skips locking, so the first read must happen on the UI thread; that first access, such
     * as initUiConfig reading root, inflates the layout.
     */
    val binding: FamilyDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        FamilyDetailBinding.inflate(layoutInflater)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    override fun initView() {
        // The cast throws if the parent is not a HomepageHost; with no parent, host stays null,
        // the lists keep their data and the family card is hidden.
        host = parentFragment as HomepageHost?

        initHobbiesRv()
        initTravelRv()
        bindProfileLists(getUserInfo())

        addClick(binding.ivFamilyInfo)
        bindProfileLists(host?.getUserInfo())
        bindFamilyInfo(host?.getFamilyInfo())
    }

    override fun refresh() {
        // mIsLoaded comes from the base class; until it is true, refresh rebinds nothing.
        if (!mIsLoaded) {
            return
        }
        bindProfileLists(host?.getUserInfo())
        bindFamilyInfo(host?.getFamilyInfo())
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.group -> {
                // Opens the community chat with the stored familyInfo; if there is none, the group
                // number is null and the name is empty.
                RouterHelper.openCommunityChat(
                    context,
                    familyInfo?.groupNumber,
                    familyInfo?.name ?: "",
                    "自己主页",
                    1
                )
            }
        }
    }

    private fun initHobbiesRv() {
        // Takes the list out of nested scrolling with its parents.
        binding.rvHobbies.isNestedScrollingEnabled = false
        binding.rvHobbies.layoutManager = HobbiesLayoutManager(context)
        binding.rvHobbies.adapter = hobbiesAdapter
        // divider color resource
        val color = getColor(2131102310)
        binding.rvHobbies.addItemDecoration(HobbiesItemDecoration(color, context))
        hobbiesAdapter.setOnItemClickListener { _, _, position ->
            val item = hobbiesAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (item.isAdd) {
                RouterHelper.openUpdateHobbies(
                    context,
                    getUserInfo()?.hobbesData as? ArrayList<HobbiesInfo>
                )
            }
        }
    }

    private fun initTravelRv() {
        binding.rvTravel.isNestedScrollingEnabled = false
        binding.rvTravel.layoutManager = TravelLayoutManager(context)
        binding.rvTravel.adapter = travelAdapter
        // divider color resource
        val color = getColor(2131102310)
        binding.rvTravel.addItemDecoration(TravelItemDecoration(color, context))
        travelAdapter.setOnItemClickListener { _, _, position ->
            val item = travelAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (item.isAdd) {
                RouterHelper.openTouristPlace(
                    context,
                    getUserInfo()?.countries as? ArrayList<CountryInfo>
                )
            }
        }
    }

    private fun bindFamilyInfo(familyInfo: HomepageFamilyInfo?) {
        // This is stored before the null check, so after a null bind viewClick sends a null group
        // number and an empty name.
        this.familyInfo = familyInfo
        // Visibility is set before the early return, so a later null hides a card that was shown
        // earlier.
        binding.cgFamily.visibility = if (familyInfo == null) View.GONE else View.VISIBLE
        familyInfo ?: return

        // 2131232511: default image drawable used as placeholder and on error
        binding.ivFamilyHeadUrl.loadUrl(
            familyInfo.headUrl,
            placeHolder = 2131232511,
            errorHolder = 2131232511,
        )
        binding.ivFamilyLevel.loadUrl(
            familyInfo.rankingUrl,
            SizeHelper.dpToPx(83),
            SizeHelper.dpToPx(83),
            placeHolder = 2131232511,
            errorHolder = 2131232511
        )
        binding.titleText.text = familyInfo.name
        binding.familyLevel.setLevel(familyInfo.ranking)
        // Member count shows as current/max; for example, userNum 12 and maxUserNum 50 give 12/50.
        binding.iconText.text = "${familyInfo.userNum}/${familyInfo.maxUserNum}"
        // levelBadgeRes uses the same ten-wide ranking ranges as the icon below, and the
        // silhouette shows only in dark mode.
        binding.ivLevelSilhouette.setImageResource(levelBadgeRes(familyInfo.ranking))
        binding.ivLevelSilhouette.visibility = if (isDarkModel()) View.VISIBLE else View.GONE
        // family info icon drawable: one for dark mode, otherwise one per level range
        binding.ivFamilyInfo.setImageResource(
            if (isDarkModel()) {
                2131231245
            } else {
                // The icon is chosen in steps of ten; ranking 25 falls in 21..30 and gets the
                // third drawable, while negative rankings or rankings above 60 take the else
                // branch.
                when (familyInfo.ranking) {
                    in 0..10 -> 2131231246
                    in 11..20 -> 2131231247
                    in 21..30 -> 2131231248
                    in 31..40 -> 2131231249
                    in 41..50 -> 2131231250
                    in 51..60 -> 2131231251
                    else -> 2131231252
                }
            }
        )
    }

    private fun bindProfileLists(userInfo: UserInfo?) {
        bindHobbies(userInfo)
        bindTravelPlaces(userInfo)
    }

    private fun bindHobbies(userInfo: UserInfo?) {
        // A null userInfo returns early and leaves the adapter's current list unchanged.
        userInfo ?: return
        val hobbies = mutableListOf<HomepageHobbiesInfo>()
        userInfo.hobbesData.forEach { hobbies.add(HomepageHobbiesInfo(hobbiesInfo = it)) }
        // One entry built with true is always appended last, so two hobbies give three items and
        // an empty hobby list still shows one.
        hobbies.add(HomepageHobbiesInfo(true))
        hobbiesAdapter.setList(hobbies)
    }

    private fun bindTravelPlaces(userInfo: UserInfo?) {
        userInfo ?: return
        val countries = mutableListOf<HomepageTravelInfo>()
        // Each touristPlace entry is wrapped in the same way, followed by one trailing entry built
        // with true.
        userInfo.touristPlace.forEach { countries.add(HomepageTravelInfo(countryInfo = it)) }
        countries.add(HomepageTravelInfo(true))
        travelAdapter.setList(countries)
    }

    // silhouette drawable for the family level range
    private fun levelBadgeRes(level: Int) = when (level) {
        in 0..10 -> 2131232265
        in 11..20 -> 2131232266
        in 21..30 -> 2131232267
        in 31..40 -> 2131232268
        in 41..50 -> 2131232269
        in 51..60 -> 2131232270
        else -> 2131232271
    }

    /**
     * This reads from the host on each call, so it returns null until initView assigns host.
     */
    private fun getUserInfo(): UserInfo? = host?.getUserInfo()

    companion object {
        // No arguments are set, so every value the fragment shows comes from the host.
        fun newInstance(): HomepageProfileFragment = HomepageProfileFragment()
    }
}
