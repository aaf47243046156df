/*
 * Builds a gift-wall header view from one info model, showing collection counts, a rank, an
 * animated badge and a horizontal row of gift set illustrations. Only the three-argument
 * constructor inflates the layout and stores the two callbacks, which the touch areas invoke on
 * click. After that, applyTheme sets the card image and recolours text, and bindInfo fills every
 * field. Both can be called again whenever the theme or data changes.
 */
package com.solvotec.user.homepage.gift_wall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.PrinoLiaDetailBinding
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo
import com.solvotec.user.R
import app.homepage.prinolia.PrinoLiaIllustrationAdapter
import app.homepage.prinolia.PrinoLiaIllustrationState
import app.util2.ClickHelper
import app.log.LogHelper
import utils.getString

class HomepagePrinoLiaGiftHeader : FrameLayout {
    companion object {
        const val TAG = "HomepagePrinoLiaGiftHeader"
    }

    /**
     * Inflates nothing, so mBinding stays null and applyTheme and bindInfo return without doing
     * anything.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        routeToDetailCallback: () -> Unit,
        routeToMedalPage: () -> Unit
    ) : super(context) {
        this.routeToDetailCallback = routeToDetailCallback
        this.routeToMedalPage = routeToMedalPage
        initView()
    }

    private val giftSetIllustrationsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PrinoLiaIllustrationAdapter()
    }

    var mBinding : PrinoLiaDetailBinding? = null

    private var routeToDetailCallback: (() -> Unit)? = null
    private var routeToMedalPage: (() -> Unit)? = null

    private fun initView() {
        val binding = PrinoLiaDetailBinding.inflate(LayoutInflater.from(context))
        ClickHelper.setOnClick(binding.vMedalTouch) { routeToMedalPage?.invoke() }
        ClickHelper.setOnClick(binding.vDetailTouch) { routeToDetailCallback?.invoke() }
        binding.giftRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.giftRecycler.adapter = giftSetIllustrationsAdapter
        this.addView(binding.root)
        this.mBinding = binding
    }

    fun applyTheme(headCardBg: Int, subTextColor: Int) {
        val binding = this.mBinding ?: return
        binding.avatarImage.setImageResource(headCardBg)
        binding.priceText.setTextColor(subTextColor)
        binding.titleText.setTextColor(subTextColor)
        binding.dateText.setTextColor(subTextColor)
    }

    fun bindInfo(model: HomepagePrinoLiaInfo?) {
        val binding = this.mBinding ?: return

        // A null model shows 0 in every counter rather than leaving old text in place.
        binding.subtitleText.text = (model?.prinoLiaCollectedCount ?: 0).toString()
        binding.countText.text = (model?.collectedGiftSetNum ?: 0).toString()
        binding.nameText.text = (model?.awakenCount ?: 0).toString()

        val rank = model?.rank
        val intValue = rank?.toIntOrNull()

        // A non-null rank implies a non-null model, so model!! cannot throw here. Example: rank
        // "12" with 5 collected shows 12 and the rate label. Rank "120", rank "abc", or zero
        // collected hides the rank and uses the status label.
        if (rank != null && rank.isNotEmpty() && model!!.prinoLiaCollectedCount > 0 && intValue != null && intValue <= 99) {
            binding.tvPrinoLiaCollectRank.text = rank
            binding.tvPrinoLiaCollectRank.visibility = View.VISIBLE
            binding.backIcon.text = getString(R.string.homepage_gift_wall_rate)
        } else {
            binding.tvPrinoLiaCollectRank.visibility = View.GONE
            binding.backIcon.text = getString(R.string.homepage_gift_wall_status)
        }

        binding.remarkText.text = (model?.collectScore ?: 0).toString()
        showCollectBadge(binding, model?.prinoLiaBadge)

        val listAlias = model?.giftSetList
        // A missing gift set list clears the adapter by passing an empty list.
        val list = listAlias?.map { PrinoLiaIllustrationState(it.url, it.collect) } ?: emptyList()

        giftSetIllustrationsAdapter.setList(list)
    }

    private fun showCollectBadge(header: PrinoLiaDetailBinding, resource: String?) {
        // Only non-empty paths ending in .pag are played. Otherwise a warning is logged and the
        // badge view is left as it was.
        if (resource.isNullOrEmpty() || ! resource.endsWith(".pag")) {
            LogHelper.logWarn(TAG, "setCollectBadgeRes: resource broken!")
            return
        }

        // The path loads asynchronously with an empty callback. Scale mode and repeat count are
        // set before play().
        header.ivPag.setPathAsync(resource) {}
        header.ivPag.setScaleMode(1)
        header.ivPag.setRepeatCount(-1)
        header.ivPag.play()
    }

}
