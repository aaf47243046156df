/*
 * Shows one noble level's page. It reads a NobleInfo, a NobleDescData and a level from the
 * arguments that newInstance puts in place, renders progress toward that level against the
 * viewer's own level, and fills a three-column privilege grid. It also asks MyNoblePresenter for
 * privilege details. Tapping a privilege opens a popup banner dialog that is built once and reused
 * after that. The presenter answers through showNoblePrivilegeDetail, onNobleRefreshed and
 * onHideChanged, which share the fields nobleInfo, isHide, privilegeDetail and dialog with the
 * click handlers.
 */
package com.solvotec.user.noble

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GiftPackageAdapter
import app.api.AppMemoryCache
import app.binding4.BannerCardBinding
import app.binding4.ListCardBinding
import app.binding4.ProfileFullBinding
import app.chat.adapter.LifecycleQuickAdapter
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.NobleTitleHelper
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.image.loadImageSafe
import app.log.SvgaUtils
import app.log.getColor
import app.log.getString as getAppString
import app.model.NoblePrivilegeDetail
import app.model.NoblePrivilegeDetailInfo
import app.noble.NobleRefreshListener
import app.util2.ClickHelper
import app.util2.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.NobleDescData
import com.solvotec.commonbase.dao.resp.NobleInfo
import com.solvotec.commonbase.dao.resp.NoblePrivilegeInfo
import com.solvotec.user.R
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.ScaleInTransformer
import java.util.Locale
import kotlinx.coroutines.Job
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import ui.dialog.FraConfig

/**
 * 贵族等级页：展示等级进度与特权
 */
class MyNobleFragment :
  BaseFragment<MyNoblePresenter>(),
  NobleContract.NobleView {
  companion object {
    const val ARG_NOBLE_INFO = "arg_noble_info"
    const val ARG_NOBLE_DESC = "arg_noble_desc"
    const val ARG_NOBLE_LEVEL = "arg_noble_level"

    /**
     * Packs the three argument keys that initView and onResume read back; both return early if
     * either parcelable is missing, so the fragment should be created through this method.
     */
    fun newInstance(
      nobleLevel: Int,
      selfNobleInfo: NobleInfo,
      nobleDescData: NobleDescData,
    ): MyNobleFragment {
      val bundle = Bundle()
      bundle.putParcelable(ARG_NOBLE_INFO, selfNobleInfo)
      bundle.putParcelable(ARG_NOBLE_DESC, nobleDescData)
      bundle.putInt(ARG_NOBLE_LEVEL, nobleLevel)
      val fragment = MyNobleFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  private val binding: ProfileFullBinding by lazy { inflateBinding(this) }
  /**
   * Inflated on first use and kept for the life of the fragment, so every opening of the popup
   * works on the same views.
   */
  private val dialogBinding: BannerCardBinding by lazy { inflateDialogBinding(this) }
  /**
   * Stays null until the presenter delivers details; onPrivilegeItemClick treats null as "fetch
   * first, open in the callback".
   */
  private var privilegeDetail: NoblePrivilegeDetail? = null
  /**
   * Created by the first selectPrivilege call and only dismissed or shown afterwards, never
   * rebuilt.
   */
  private var dialog: PopupDialog? = null
  private var nobleInfo: NobleInfo? = null
  /**
   * Mirrors the hidden state of nobleInfo; onHideClick sends its negation, and onHideChanged
   * writes the answer back.
   */
  private var isHide: Boolean = false
  private var listener: NobleRefreshListener? = null
  /**
   * The level this page displays, taken from the arguments, as opposed to nobleInfo.level, which
   * is the viewer's own level.
   */
  private var currentNobleLevel: Int = 0
  /**
   * Kept so updateLastTime can cancel a running countdown before starting another.
   */
  private var countdownJob: Job? = null
  private var privilegeAdapter: NoblePrivilegeAdapter? = null

  override fun createPresenter(): MyNoblePresenter = MyNoblePresenter()

  override fun initUiConfig(fraConfig: FraConfig) {
    fraConfig.rootView = binding.root
  }

  override fun initView() {
    // API 33 and up uses the typed getParcelable, older versions the deprecated one; a null result
    // aborts initView and leaves the views unfilled.
    val info: NobleInfo =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable(ARG_NOBLE_INFO, NobleInfo::class.java)
      } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<NobleInfo>(ARG_NOBLE_INFO)
      }
        ?: return
    nobleInfo = info
    val data: NobleDescData =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable(ARG_NOBLE_DESC, NobleDescData::class.java)
      } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<NobleDescData>(ARG_NOBLE_DESC)
      } ?: return
    // getInt yields 0 when the key is absent, so this returns only when arguments itself is null.
    val safeLevel = arguments?.getInt(ARG_NOBLE_LEVEL) ?: return
    // The viewer's own level; it is incremented by the prefix ++ in the condition that guards the
    // honour-boost block.
    var level = info.level
    currentNobleLevel = safeLevel
    isHide = info.isHidden()

    // Null when no entry matches this level; the title then falls back to NobleTitleHelper.
    val selectedNoble = data.nobleList.firstOrNull { it.level == safeLevel }
    binding.secondTextView.text =
      selectedNoble?.longName ?: NobleTitleHelper.getTitleName(safeLevel)

    binding.svgaNoble.updateLayoutParams<ViewGroup.LayoutParams> {
      // Levels 6 and above get a 280dp-wide animation box, lower levels 180dp; the height is 180dp
      // either way.
      width = if (safeLevel >= 6) SizeHelper.dpToPx(280) else SizeHelper.dpToPx(180)
      height = SizeHelper.dpToPx(180)
    }

    // Only the success callback is overridden; it hands the parsed entity to the view.
    SvgaUtils.loadFromUrl(
      selectedNoble?.mediaSvgaUrl,
      object : SvgaUtils.ParseCallback {
        override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
          binding.svgaNoble.setVideoItem(videoItem)
          binding.svgaNoble.x()
        }
      },
    )

    // Branches on the viewer's level relative to the page level: equal shows the keep-level group;
    // one below shows an animated progress bar; two below shows an empty bar and a two-step hint;
    // further below shows a tip; above hides all three groups. Example: viewer 3 on page 5 takes
    // the safeLevel - 2 branch.
    if (level == safeLevel) {
      binding.cgCurrentLevel.visibility = View.VISIBLE
      updateLastTime(info.expiredTime)
      // Honour still needed to keep the level, clamped at 0. Example: preserve 500 minus period
      // 320 gives 180 in keepHonourValue; preserve 500 minus period 600 clamps to 0 and shows
      // keepPrestigePoints.
      val currentHonour =
        ((selectedNoble?.preserveHonour ?: 0) - info.periodHonour).coerceAtLeast(0)
      binding.sixthTextView.text =
        if (currentHonour <= 0) {
          getAppString(R.string.keepPrestigePoints)
        } else {
          String.format(getAppString(R.string.keepHonourValue), currentHonour)
        }
    } else if (level == safeLevel - 1) {
      binding.cgToNextLevel.visibility = View.VISIBLE
      if (selectedNoble != null) {
        // The bar width is 216dp scaled by rankingHonour/attainHonour. Example: 300 of 1200 gives
        // 0.25, so about 54dp in pixels, animated from 0 over 500 ms through
        // onHonorAnimationUpdate.
        val gap = selectedNoble.attainHonour - info.rankingHonour
        val endWidth = (SizeHelper.dpToPx(216) * (info.rankingHonour.toFloat() / selectedNoble.attainHonour)).toInt()
        ValueAnimator.ofInt(0, endWidth).setDuration(500).apply {
          addUpdateListener { onHonorAnimationUpdate(it) }
          start()
        }
        binding.sevenTextView.text = "${info.rankingHonour}/${selectedNoble.attainHonour}"
        binding.eighthTextView.text =
          String.format(
            getAppString(R.string.dataShort),
            NobleTitleHelper.getTitleName(safeLevel),
            gap,
          )
      }
    } else if (level == safeLevel - 2) {
      binding.cgToNextLevel.visibility = View.VISIBLE
      if (selectedNoble != null) {
        // The bar is forced empty because the viewer is two steps below, so the text shows 0
        // progress.
        binding.ivNextLevelHonorFg.updateLayoutParams<ViewGroup.LayoutParams> {
          width = 0
        }
        binding.sevenTextView.text = "0/${selectedNoble.attainHonour}"
        binding.eighthTextView.text =
          String.format(
            getAppString(R.string.upgradeDataShort),
            NobleTitleHelper.getTitleName(safeLevel - 1),
            NobleTitleHelper.getTitleName(safeLevel),
          )
      }
    } else if (level < safeLevel - 2) {
      binding.slCanNotSeeLevelUpTip.visibility = View.VISIBLE
    } else if (level > safeLevel) {
      binding.cgCurrentLevel.visibility = View.GONE
      binding.cgToNextLevel.visibility = View.GONE
      binding.slCanNotSeeLevelUpTip.visibility = View.GONE
    }

    // Requests details without a selected id, so showNoblePrivilegeDetail only stores them.
    mPresenter.getNoblePrivilegeDesc(safeLevel)

    selectedNoble?.let {
      // Label reads as this level's privilege count over the total privilege count.
      binding.fourthTextView.text =
        getAppString(R.string.safeTrusteeshipEnforcement) +
          it.privileges.size +
          "/" +
          data.privilegeList.size
    }

    // The cast mutates the argument's own objects; onResume marks the same objects again.
    val privilegeList = data.privilegeList as MutableList<NoblePrivilegeInfo>
    privilegeList.forEach { privilege ->
      privilege.havePrivilege = selectedNoble?.privileges?.contains(privilege.id) == true
    }

    // Receives nobleInfo and the page level because the sticker rule in convert compares them.
    privilegeAdapter = NoblePrivilegeAdapter(nobleInfo, currentNobleLevel)
    binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
    binding.recyclerView.adapter = privilegeAdapter
    binding.recyclerView.addItemDecoration(
      object : DividerItemDecoration(context) {
        override fun getDivider(itemPosition: Int): Divider =
          DividerBuilder()
            .setDivider(
              true,
              getColor(this@MyNobleFragment.context, R.color.colorTransparent),
              32f,
              0f,
              0f,
            )
            .create()
      },
    )
    // Passes the page level so a detail fetch triggered by a click asks for the same level.
    privilegeAdapter?.setOnItemClickListener { adapter, view, position ->
      onPrivilegeItemClick(safeLevel, adapter, view, position)
    }
    privilegeAdapter?.setList(privilegeList)

    // A 60dp blank footer adds space below the last grid row.
    privilegeAdapter?.addFooterView(
      View(context).apply {
      layoutParams =
        ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        SizeHelper.dpToPx(60),
      )
    },
    )

    // 仅在查看当前等级的下一级时展示荣誉加速
    if (currentNobleLevel == ++level) {
      // Runs only when the page level equals own level + 1 after the increment. Returns without
      // touching the boost views if the cache holds no pending request; the section is visible
      // only while expireDate is later than server time.
      val honorData = AppMemoryCache.pendingRequest ?: return
      binding.slNobleHonorIncrease.visibility =
        if ((AppMemoryCache.pendingRequest?.expireDate?.toLong() ?: 0L) -
          TimeFormatHelper.getServerTimeSeconds() > 0
        ) {
          View.VISIBLE
        } else {
          View.GONE
        }
      // The multiplier text is set even when the section stays hidden.
      binding.commonTextView.text =
        String.format(getAppString(R.string.rankSpeedMultiplier), honorData.increaseCount)
    }
  }

  /**
   * Stores the details; a non-null id means a click arrived before they loaded, so the dialog
   * opens on that privilege now.
   */
  override fun showNoblePrivilegeDetail(
    noblePrivilegeDetail: NoblePrivilegeDetail,
    selectPrivilegeId: Int?,
  ) {
    privilegeDetail = noblePrivilegeDetail
    selectPrivilegeId?.let { selectPrivilege(noblePrivilegeDetail.list, it) }
  }

  /**
   * Marks havePrivilege again and rebinds the grid, so the sticker, which depends on server time,
   * is evaluated anew on each resume. The adapter is null, and the list is not set, if initView
   * returned early.
   */
  override fun onResume() {
    super.onResume()
    val data: NobleDescData =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable(ARG_NOBLE_DESC, NobleDescData::class.java)
      } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<NobleDescData>(ARG_NOBLE_DESC)
      } ?: return
    val selectedGold = arguments?.getInt(ARG_NOBLE_LEVEL) ?: return

    val privilegeList = data.privilegeList as MutableList<NoblePrivilegeInfo>
    val selectedNoble = data.nobleList.firstOrNull { it.level == selectedGold }
    privilegeList.forEach { privilege ->
      privilege.havePrivilege = selectedNoble?.privileges?.contains(privilege.id) == true
    }
    privilegeAdapter?.setList(privilegeList)
  }

  fun setListener(listener: NobleRefreshListener) {
    this.listener = listener
  }

  /**
   * Reached after mPresenter.refresh(), which checkAvailableTime calls; notifies the host and
   * closes the popup.
   */
  override fun onNobleRefreshed() {
    listener?.onRefresh()
    dialog?.dismiss()
  }

  /**
   * The presenter's answer to setNobleHidden.
   */
  override fun onHideChanged(isHide: Boolean) {
    nobleInfo?.hide = if (isHide) 1 else 0
    this.isHide = isHide
    dialog?.let {
      if (it.isShowing) {
        // The label changes only while the dialog is showing. isHide and nobleInfo.hide are updated
        // either way, as 1 for hidden and 0 for shown.
        dialogBinding.textView.text =
          getAppString(if (isHide) R.string.state_hidenHonour else R.string.state_displayHonour)
      }
    }
  }

  private fun inflateBinding(fragment: MyNobleFragment): ProfileFullBinding =
    ProfileFullBinding.inflate(fragment.layoutInflater)

  private fun inflateDialogBinding(fragment: MyNobleFragment): BannerCardBinding =
    BannerCardBinding.inflate(fragment.layoutInflater)

  /**
   * Creates a new ScaleInTransformer for every page callback.
   */
  private fun applyScaleInTransform(page: View, position: Float) {
    ScaleInTransformer().transformPage(page, position)
  }

  /**
   * Acts on the privilege under the banner's current item, not the one first tapped. Id 12
   * requests the opposite hidden state; id 14 re-reads the gift-pack time now; other ids do
   * nothing.
   */
  private fun onHideClick(
    adapter: PrivilegeDetailBannerAdapter,
    availableTime: Long,
    view: View,
  ) {
    when (adapter.getData(dialogBinding.banner.currentItem)?.id) {
      12 -> mPresenter.setNobleHidden(!isHide)
      14 -> checkAvailableTime(currentAvailableTime())
    }
  }

  private fun onCloseDialogClick(view: View) {
    dialog?.dismiss()
  }

  /**
   * The cast holds because the animator was built with ofInt.
   */
  private fun onHonorAnimationUpdate(animator: ValueAnimator) {
    val value = animator.animatedValue as Int
    binding.ivNextLevelHonorFg.updateLayoutParams<ViewGroup.LayoutParams> {
      width = value
    }
  }

  /**
   * Reports the click, then looks up the tapped item; an out-of-range position ends the handler.
   */
  private fun onPrivilegeItemClick(
    nobleLevel: Int,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
  ) {
    EventReporter.reportNobilityPrerogativeClick()
    val clickedPrivilege =
      privilegeAdapter?.data?.getOrNull(position) ?: return
    val privilegeId = clickedPrivilege.id
    val details = privilegeDetail?.list
    if (details == null) {
      // 特权详情未加载时先请求，回调中再弹出
      mPresenter.getNoblePrivilegeDesc(nobleLevel, privilegeId)
      return
    }
    selectPrivilege(details, privilegeId)
  }

  /**
   * A negative value means giftPackAvailableTime has already passed, so the presenter refreshes;
   * zero or more shows a toast. Example: -5 triggers refresh, while 120 shows
   * noblePrivilegeNotValid.
   */
  private fun checkAvailableTime(availableTime: Long) {
    if (availableTime < 0) {
      mPresenter.refresh()
    } else {
      showToast(R.string.noblePrivilegeNotValid)
    }
  }

  /**
   * Seconds from server time until giftPackAvailableTime; a null time counts as 0, which makes the
   * result negative.
   */
  private fun currentAvailableTime(): Long =
    (nobleInfo?.giftPackAvailableTime?.toLong() ?: 0L) - TimeFormatHelper.getServerTimeSeconds()

  /**
   * Negative values give the expired text. Under 86400 seconds the value is shown as h:m:s from
   * milliseconds, otherwise as whole days rounded down. Example: 3600 goes through
   * formatDurationHms(3600000); 90000 is 1.04 days and shows 1.
   */
  private fun formatAvailableTime(availableTime: Long): String {
    if (availableTime < 0) {
      return getAppString(R.string.noblePrivilegeExpired)
    }
    val dayValue = availableTime / 86400.0
    val isUnderDay = dayValue < 1
    val formattedTime: Any = if (isUnderDay) {
      TimeFormatHelper.formatDurationHms(availableTime * 1000)
    } else {
      dayValue.toInt()
    }
    return if (isUnderDay) {
      String.format(getAppString(R.string.privilegeExpireAfterOneDay), formattedTime)
    } else {
      String.format(getAppString(R.string.privilegeExpireAfter), formattedTime)
    }
  }

  /**
   * Reports the popup, builds the dialog on first use, sets the label for the chosen privilege,
   * jumps the banner to it without animation, decides whether the action card shows, then shows
   * the dialog.
   */
  private fun selectPrivilege(
    privileges: List<NoblePrivilegeDetailInfo>,
    privilegeId: Int,
  ) {
    EventReporter.reportNobilityPrerogativePopup()
    val currentIndex = privileges.indexOfFirst { it.id == privilegeId }
    val bannerAdapter = PrivilegeDetailBannerAdapter()
    val giftPackageAvailableTime =
      (nobleInfo?.giftPackAvailableTime?.toLong() ?: 0L) - TimeFormatHelper.getServerTimeSeconds()

    // The dialog, its banner adapter and its data are built only on the first call; later calls
    // reuse what the first call captured, so a bannerAdapter computed afterwards never reaches the
    // open dialog. The gift-pack time is recomputed whenever it is used.
    if (dialog == null) {
      initNoblePrivilegeDetailDialog(bannerAdapter, giftPackageAvailableTime, privileges)
    }

    val currentPrivilege = privileges.find { it.id == privilegeId }
    dialogBinding.textView.text =
      when (currentPrivilege?.id) {
        12 -> getAppString(
          if (nobleInfo?.isHidden() == true) {
            R.string.state_hidenHonour
          } else {
            R.string.state_displayHonour
          },
        )
        14 -> formatAvailableTime(giftPackageAvailableTime)
        else -> ""
      }
    dialogBinding.banner.setCurrentItem(currentIndex, false)
    // The card appears only when the privilege's nobleRanking equals the viewer's level, the page
    // is the viewer's level, and either the id is 12 with isHighLevel set or the id is 14.
    dialogBinding.card.visibility =
      if (currentPrivilege?.nobleRanking == nobleInfo?.level && currentNobleLevel == nobleInfo?.level &&
        ((currentPrivilege?.id == 12 && nobleInfo?.isHighLevel == true) || currentPrivilege?.id == 14)
      ) {
        View.VISIBLE
      } else {
        View.GONE
      }
    dialog?.show()
  }

  /**
   * Sets the banner's gallery spacing and scale transform, and ties the banner to this fragment's
   * lifecycle. It fills the banner with the detail list, wires the card and close image, and
   * creates the centred, cancelable dialog.
   */
  private fun initNoblePrivilegeDetailDialog(
    privilegeDetailBannerAdapter: PrivilegeDetailBannerAdapter,
    availableTime: Long,
    privilegeDetailList: List<NoblePrivilegeDetailInfo>,
  ) {
    dialogBinding.banner.setBannerGalleryEffect(20, 20)
    dialogBinding.banner.addPageTransformer { page, position ->
      applyScaleInTransform(page, position)
    }
    dialogBinding.banner.addBannerLifecycleObserver(this).setAdapter(privilegeDetailBannerAdapter)
    dialogBinding.banner.addOnPageChangeListener(
      object : OnPageChangeListener {
        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int,
        ) {
        }

        // Applies the same card and label rules as selectPrivilege to each page the user swipes
        // to, recomputing the gift-pack time per page.
        override fun onPageSelected(position: Int) {
          val privilege = privilegeDetailBannerAdapter.getData(position)
          dialogBinding.card.visibility =
            if (privilege.nobleRanking == nobleInfo?.level && currentNobleLevel == nobleInfo?.level &&
              ((privilege.id == 12 && nobleInfo?.isHighLevel == true) || privilege.id == 14)
            ) {
              View.VISIBLE
            } else {
              View.GONE
            }
          dialogBinding.textView.text =
            when (privilege?.id) {
              12 -> getAppString(
                if (nobleInfo?.isHidden() == true) {
                  R.string.state_hidenHonour
                } else {
                  R.string.state_displayHonour
                },
              )
              14 -> formatAvailableTime(currentAvailableTime())
              else -> ""
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
      },
    )
    dialogBinding.banner.setDatas(privilegeDetailList)
    ClickHelper.applyClickListenerSafe(dialogBinding.card) { view ->
      onHideClick(privilegeDetailBannerAdapter, availableTime, view)
    }
    dialogBinding.image.setOnClickListener { view -> onCloseDialogClick(view) }

    dialog =
      PopupDialog.Builder(context, dialogBinding.root)
        .setCancelable(true)
        .setGravity(Gravity.CENTER)
        .create()
  }

  /**
   * Grid items at full opacity for held privileges and at half opacity otherwise.
   */
  private class NoblePrivilegeAdapter(
    var selfNobleInfo: NobleInfo?,
    private var currentNobleLevel: Int,
  ) : LifecycleQuickAdapter<NoblePrivilegeInfo, BaseViewHolder>(R.layout.item_noble_privilege) {

    override fun convert(holder: BaseViewHolder, item: NoblePrivilegeInfo) {
      holder.getView<AppCompatImageView>(R.id.iv_privilege_icon).apply {
        loadImageSafe(item.icon, skipMemoryCache = true)
        alpha = if (item.isPrivilegeHeld) 1f else .5f
      }
      holder.getView<AppCompatTextView>(R.id.tv_name).apply {
        text = item.name
        alpha = if (item.isPrivilegeHeld) 1f else .5f
      }

      // Recomputed on every bind, so a rebind reflects the current server time.
      val noblePrivilegeAvailableTime =
        (selfNobleInfo?.giftPackAvailableTime?.toLong() ?: 0L) - TimeFormatHelper.getServerTimeSeconds()

      // The sticker appears only when the gift-pack time has passed, the item is held, its id is
      // 14, nobleInfo is known and the page is the viewer's own level.
      holder.getView<View>(R.id.sticker).visibility =
        if (noblePrivilegeAvailableTime < 0 &&
          item.isPrivilegeHeld &&
          item.id == 14 &&
          selfNobleInfo != null &&
          currentNobleLevel == selfNobleInfo?.level
        ) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }
  }

  /**
   * Starts with no data; setDatas in initNoblePrivilegeDetailDialog fills it.
   */
  private class PrivilegeDetailBannerAdapter : BannerAdapter<NoblePrivilegeDetailInfo, BaseViewHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
      val listCardBinding =
        ListCardBinding.inflate(LayoutInflater.from(parent?.context))
      listCardBinding.root.layoutParams =
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT,
        )
      return BaseViewHolder(listCardBinding.root)
    }

    override fun onBindView(
      holder: BaseViewHolder,
      data: NoblePrivilegeDetailInfo,
      position: Int,
      size: Int,
    ) {
      holder.setText(R.id.tv_name, data.name)
      holder.setText(R.id.tv_desc, data.desc)
      holder.setText(R.id.tv_detail, data.remark)
      // Exactly one of the single picture or the product grid is visible, chosen by whether
      // productList has entries.
      holder.getView<View>(R.id.iv_privilege_icon).isGone = !data.productList.isNullOrEmpty()
      holder.getView<View>(R.id.rv_privilege_icon).isGone = data.productList.isNullOrEmpty()
      if (!data.productList.isNullOrEmpty()) {
        holder.getView<RecyclerView>(R.id.rv_privilege_icon).apply {
          // A new four-column layout manager and adapter are attached on each bind.
          layoutManager = GridLayoutManager(context, 4)
          adapter = GiftPackageAdapter(data.productList?.toMutableList())
        }
      } else {
        holder.getView<ImageView>(R.id.iv_privilege_icon).loadImageSafe(data.pic)
      }
    }
  }

  /**
   * Cancels any earlier countdown first. More than 259200 seconds left shows a fixed whole-day
   * count, for example 400000 seconds gives 4. Otherwise a repeating job rewrites the text, and
   * its Job is kept for the next cancel.
   */
  private fun updateLastTime(expiredTime: Int) {
    countdownJob?.cancel()
    val formattedTime = TimeUtils.secondToString(expiredTime, local = Locale.US)
    if (expiredTime - TimeFormatHelper.getServerTimeSeconds() > 259200) {
      val formattedDays = (expiredTime - TimeFormatHelper.getServerTimeSeconds()) / (24 * 60 * 60)
      binding.fifthTextView.text =
        String.format(
          getAppString(R.string.nobleExpiredInStreamer_2),
          formattedTime,
          formattedDays.toString() + getAppString(R.string.called_1),
        )
    } else {
      // 剩余不足三天时每 10 秒刷新倒计时
      countdownJob =
        startIntervalOperate(10000) {
          val remainingTime =
            TimeFormatHelper.formatDurationDaysHm(
              (expiredTime - TimeFormatHelper.getServerTimeSeconds()) * 1000,
            )
          binding.fifthTextView.text =
            String.format(
              getAppString(R.string.nobleExpiredInStreamer_2),
              formattedTime,
              remainingTime,
            )
        }
    }
  }
}
