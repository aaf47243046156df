/*
 * Gson-mapped game component holding its name, display label, and visibility read from the JSON
 * key isShow.
 */
package im.zego.minigameengine;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;


@Keep
public class ZegoGameComponent {
    @SerializedName("name")
    public String name;

    @SerializedName("label")
    public String label;

    // 游戏组件当前的可见性
    @SerializedName("isShow")
    public boolean isVisible;
}
