/*
 * Feeds a banner of room ads, turning each RoomAdInfo into one of three view types according to
 * which field it carries. getItemViewType picks the type. onCreateHolder inflates the game layout
 * for TYPE_GAME and the image layout for every other type. onBindView then either loads a picture
 * or, for games, starts a countdown whose progress callbacks drive the holder's progress bar
 * through updateProgress. The getters at the end read the same backing list that the banner
 * displays.
 */
package room.ad

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.flow.StringUtils
import app.helper.SizeHelper
import app.holder.ImageViewHolder
import app.image.loadImageSafe
import app.model.OperationAdInfo
import app.model3.RoomAdInfo
import com.solvotec.commonbase.dao.resp.RoomMiniGameJoinConfig
import com.solvotec.room.R
import com.solvotec.room.weight.GameCooldownV3View
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * The banner starts with an empty list, and items arrive through BannerAdapter; getRealData maps a
 * banner position to its underlying item.
 */
class AdBannerAdapter(val activity: FragmentActivity?) :
    BannerAdapter<RoomAdInfo, RecyclerView.ViewHolder>(emptyList<RoomAdInfo>()) {

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_DISCOUNT = 1
        const val TYPE_GAME = 2

        /**
         * Fills the bar inversely to the countdown progress, with truncation: progress 0.25 gives
         * percent 25 and a bar value of 75, and 0.999 gives 99 and a bar value of 1.
         */
        private fun updateProgress(holder: GameViewHolder, progress: Float) {
            val percent = (progress * 100).toInt()
            holder.progressBar.progress = 100 - percent
        }
    }

    /**
     * Fields are checked in this order, so an item with both adInfo and discountPackageUrl is
     * TYPE_IMAGE. An item with none of them gets -1, which onCreateHolder still gives an image
     * holder and onBindView leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getRealData(position)
        return when {
            item?.adInfo != null -> TYPE_IMAGE
            item?.discountPackageUrl != null -> TYPE_DISCOUNT
            item?.miniGameJoinConfig != null -> TYPE_GAME
            else -> -1
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: RoomAdInfo?,
        position: Int,
        size: Int
    ) {
        if (holder == null || data == null) return

        when (holder.itemViewType) {
            // TYPE_IMAGE and TYPE_DISCOUNT share ImageViewHolder and the same 50x56 dp load with a
            // 6f corner; they differ only in where the URL comes from.
            TYPE_IMAGE -> {
                (holder as ImageViewHolder).imageView.loadImageSafe(
                    data.adInfo?.pic,
                    SizeHelper.dpToPx(50),
                    SizeHelper.dpToPx(56),
                    cornSize = 6f,
                    placeHolder = R.drawable.img_net_holder
                )
            }

            TYPE_DISCOUNT -> {
                (holder as ImageViewHolder).imageView.loadImageSafe(
                    data.discountPackageUrl,
                    SizeHelper.dpToPx(50),
                    SizeHelper.dpToPx(56),
                    cornSize = 6f,
                    placeHolder = R.drawable.img_net_holder
                )
            }

            TYPE_GAME -> {
                val gameHolder = holder as GameViewHolder
                // getItemViewType only yields TYPE_GAME when this config is non-null, so the
                // return is only a guard.
                val config = data.miniGameJoinConfig ?: return

                gameHolder.imageView.loadImageSafe(
                    config.gameImgValue,
                    width = SizeHelper.dpToPx(50),
                    height = SizeHelper.dpToPx(56)

                )

                // Each bind starts a countdown from the config's wait seconds and show time, and
                // its progress updates reach this holder's bar through updateProgress.
                gameHolder.cooldownView.setCountdown(
                    config.getWaitSecondsValue(),
                    config.getShowTimeValue(),
                    object : GameCooldownV3View.ProgressCallback {
                        override fun onProgress(progress: Float) {
                            updateProgress(gameHolder, progress)
                        }
                    }
                )
            }

        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only TYPE_GAME gets the game layout; image, discount and -1 all share
            // banner_image_item, which the ImageViewHolder casts in onBindView rely on.
            TYPE_GAME -> GameViewHolder(BannerUtils.getView(parent, R.layout.banner_game_item))
            else -> ImageViewHolder(BannerUtils.getView(parent, R.layout.banner_image_item))
        }
    }

    /**
     * Returns the adapter's backing list itself, so the helpers below see whatever the banner
     * currently holds.
     */
    fun getDataList(): List<RoomAdInfo> = this.mDatas

    fun getImageItems(): List<OperationAdInfo> {
        // Collects adInfo from every item that has one, in list order, and skips the rest.
        return getDataList().mapNotNull { it.adInfo }
    }

    /**
     * Returns the discountPackageUrl of the first item whose URL StringUtils reports as non-empty,
     * or null when no item has one.
     */
    fun getFirstGameUrl(): String? {
        return getDataList().firstOrNull { StringUtils.isNotEmpty(it.discountPackageUrl) }?.discountPackageUrl
    }

    /**
     * Returns the config of the first item that carries one, or null if none does.
     */
    fun getFirstJoinConfig(): RoomMiniGameJoinConfig? {
        return getDataList().firstOrNull {
            it.miniGameJoinConfig != null
        }?.miniGameJoinConfig
    }

    // ============= ViewHolder =============
    class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each property is a getter, so every access runs findViewById again, and the !! throws if
         * the inflated layout lacks the id.
         */
        val imageView: AppCompatImageView get() = itemView.findViewById<AppCompatImageView>(R.id.game_image)!!
        val cooldownView: GameCooldownV3View get() = itemView.findViewById<GameCooldownV3View>(R.id.cooldown_view_v2)!!
        val progressBar: ProgressBar get() = itemView.findViewById<ProgressBar>(R.id.game_progress)!!
    }

}
