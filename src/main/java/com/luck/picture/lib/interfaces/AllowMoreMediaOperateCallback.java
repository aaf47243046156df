/*
 * Receives the two taps of the guide bar that AllowMoreMediaManager inflates: add more, or open
 * settings.
 */
package com.luck.picture.lib.interfaces;

public interface AllowMoreMediaOperateCallback {
    // 添加更多文件
    void addMoreImg();
    // 打开权限设置页面
    void toSetting();
}
