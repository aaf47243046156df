package im.zego.minigameengine;

import androidx.annotation.Keep;

import o8.c_2;

@Keep
public class ZegoGameComponent {
    @c_2("name")
    public String name;

    @c_2("label")
    public String label;

    // 游戏组件当前的可见性
    @c_2("isShow")
    public boolean isVisible;
}
