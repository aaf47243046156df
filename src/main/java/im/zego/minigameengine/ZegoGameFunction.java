/*
 * Gson-mapped game function entry: its key name and default display label.
 */
package im.zego.minigameengine;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;


@Keep
public class ZegoGameFunction {
    // 功能键名
    @SerializedName("name")
    public String name;

    // 功能键默认显示名称
    @SerializedName("label")
    public String label;
}
