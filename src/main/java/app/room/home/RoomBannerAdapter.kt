package app.room.home

import android.view.ViewGroup
import android.widget.ImageView
import app.image.loadImageSafe
import app.model.OperationAdInfo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class RoomBannerAdapter(data: MutableList<OperationAdInfo>) : BannerImageAdapter<OperationAdInfo>(data) {
    /**
     * This only delegates to super, so holder setup is BannerImageAdapter's unchanged.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val holder = super.onCreateHolder(parent, viewType)
        return holder
    }

    /**
     *在 onBindView 方法中，我们将操作广告对象作为参数传递，并获取广告 ImageView 引用。
     * 接着，我们加载绑定图像并设置它们。
     * @param holder 接受数据的ui元素类型（recycler view item layout）
     * @param data 数据bean
     * @param position 数据的位置 index data.get(index)
     * @param size banner的总个数
     */
    override fun onBindView(
        holder: BannerImageHolder?, data: OperationAdInfo, position: Int, size: Int
    ) {
        // A null holder or image view skips binding. Pending and failed loads both show the same
        // gradient, centre-cropped.
        holder?.imageView?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadImageSafe(
                pic = data.getPicValue(),
                placeHolder = R.drawable.shape_gradient_cloud_color,
                errorHolder = R.drawable.shape_gradient_cloud_color
            )
        }
    }
}
