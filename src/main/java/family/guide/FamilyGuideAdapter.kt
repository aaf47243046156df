/*
 * Feeds a banner of family guide steps, where each page shows a localized image and a step title.
 * Holder creation inflates an image-and-text item and stretches it to fill the banner page.
 * Binding builds the image URL from the current app language and a stored prefix, loads it into
 * the image view, and sets the title from the step number. Both lookups only read their argument
 * and global helpers, so they hold no state between pages.
 */
package family.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextItemBinding
import app.helper.SpHelper
import app.image.loadUrl
import app.log.AppLangHelper
import app.log.getString
import app.model3.FamilyGuideInfo
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonTextView
import com.youth.banner.adapter.BannerAdapter

class FamilyGuideAdapter(
    data: List<FamilyGuideInfo>
) : BannerAdapter<FamilyGuideInfo, FamilyGuideAdapter.GuideViewHolder>(data) {
    fun getGuideTitle(guideInfo: FamilyGuideInfo): String {
        // Steps 1 to 4 map to fixed string resources; any other step number gets an empty title.
        return when (guideInfo.step) {
            1 -> getString(R.string.family_guide_step1)
            2 -> getString(R.string.family_guide_step2)
            3 -> getString(R.string.family_guide_step3)
            4 -> getString(R.string.family_guide_step4)
            else -> ""
        }
    }

    fun getGuideContent(guideInfo: FamilyGuideInfo): String {
        // Arabic and Spanish fall back to the English picture when their own is null or empty;
        // Indonesian, Thai, Vietnamese and Chinese use their own field with no fallback; every
        // other language code uses English.
        val path = when (AppLangHelper.langCode) {
            "ar" -> guideInfo.arPic?.takeIf { it.isNotEmpty() } ?: guideInfo.enPic
            "es" -> guideInfo.esPic?.takeIf { it.isNotEmpty() } ?: guideInfo.enPic
            "id" -> guideInfo.idPic
            "th" -> guideInfo.thPic
            "vi" -> guideInfo.viPic
            "zh" -> guideInfo.zhPic
            else -> guideInfo.enPic
        }
        // The chosen relative path is appended to the prefix read from SpHelper.
        return SpHelper.getNobleUrlPrefix() + path
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context))
        // Inflating without a parent leaves the root with no layout params, so they are set here;
        // MATCH_PARENT makes each page fill the banner.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return GuideViewHolder(binding.root)
    }

    override fun onBindView(
        holder: GuideViewHolder,
        data: FamilyGuideInfo,
        position: Int,
        size: Int
    ) {
        holder.image.loadUrl(getGuideContent(data))
        holder.title.text = getGuideTitle(data)
    }


    inner class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The non-null assertions throw if the inflated layout lacks iv_img or tv_title.
         */
        var image: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_img)!!
        var title: CommonTextView = itemView.findViewById<CommonTextView>(R.id.tv_title)!!
    }
}
