package im.zego.minigameengine;

import androidx.annotation.Keep;

import o8.c_2;

@Keep
public class ZegoGameFunction {
    // 功能键名
    @c_2("name")
    public String name;

    // 功能键默认显示名称
    @c_2("label")
    public String label;
}
