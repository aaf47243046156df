/*
 * Renders the banner row (view type 2) of the match list. Each holder's banner is set up once with
 * an empty MatchBannerAdapter and a round indicator, and is tied to a lifecycle owner when one is
 * available. convert then only swaps in the ad data of a MatchItemAd and sends taps to a web page.
 */
package app.match

import app.helper.RouterHelper
import app.model.OperationAdInfo
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.banner.RoundIndicator
import com.youth.banner.Banner
import android.view.ViewGroup

class BannerItemProvider : BaseMsgProvider<MatchItem>() {
    override val layoutId: Int
        get() = R.layout.item_match_banner

    override val itemViewType: Int
        get() = 2


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // This guard matches itemViewType, so the setup runs only for banner holders.
        if(viewType == 2){
            val banner :Banner<OperationAdInfo, MatchBannerAdapter> = viewHolder.getView(R.id.banner)
            val adapter = MatchBannerAdapter(emptyList())
            banner.setAdapter(adapter)
            val indicator = RoundIndicator(context)
            banner.setIndicator(indicator)
            val matchAdapter = (getAdapter() as? MatchAdapter)
            // When the owning adapter is not a MatchAdapter, or it has no lifecycle owner, the
            // banner gets no lifecycle observer.
            matchAdapter?.lifecycleOwner?.let { banner.addBannerLifecycleObserver(it) }

        }
    }


    override fun convert(helper: BaseViewHolder, item: MatchItem) {

        if(item is MatchItemAd) {
            val banner : Banner<OperationAdInfo, MatchBannerAdapter> = helper.getView(R.id.banner)
            // Ads whose link resolves to null open nothing when tapped.
            banner.setOnBannerListener { data, position ->
                data?.resolveLinkUrl()?.let {
                    RouterHelper.openWebUrl(context = context, it)
                }
            }
            // The banner's data is replaced on every bind, and items of any other type leave it
            // untouched.
            banner.setDatas(item.adData)
        }
    }

}
