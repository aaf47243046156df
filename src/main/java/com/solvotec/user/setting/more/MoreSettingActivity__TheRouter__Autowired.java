/*
 * Copies a list under the key "more_setting_list" into a MoreSettingActivity's moreSettingList
 * field. It asks each parser from TheRouter.getParserList() and keeps the last non-null result.
 */
package com.solvotec.user.setting.more;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import java.util.List;

import com.therouter.TheRouter;

@Keep
public class MoreSettingActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof MoreSettingActivity) {
            MoreSettingActivity substitute = (MoreSettingActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    // The element type MoreSettingConfigInfo is passed only as text, and the cast
                    // is to the raw List. The elements are therefore not checked here, and a list
                    // holding other objects would still be assigned.
                    List mSettingList = (List) injector.parse("java.util.List<com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo>", substitute,
                            new AutowiredItem("java.util.List<com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo>", "more_setting_list", 0, "", "com.solvotec.user.setting.more.MoreSettingActivity", "mSettingList", false, "No desc."));
                    // A null result keeps the previous list.
                    if (mSettingList != null) {
                       substitute.moreSettingList = mSettingList;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
