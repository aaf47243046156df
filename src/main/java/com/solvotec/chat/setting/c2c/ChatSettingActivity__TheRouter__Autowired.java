/*
 * Sets userId on a ChatSettingActivity from the routing parameter user_id. Each injector from
 * Router.getInjectors() is asked in turn, and each non-null answer is stored.
 */
package com.solvotec.chat.setting.c2c;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import parser.AutowiredInjector;

import router.Router;

@Keep
public class ChatSettingActivity__TheRouter__Autowired {
    public static final String TAG = "Created by devname, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof ChatSettingActivity) {
            ChatSettingActivity that = (ChatSettingActivity) target;
            // With several injectors the last non-null answer wins. If every injector returns
            // null, userId keeps its value.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "user_id",
                        0,
                        "",
                        "com.solvotec.chat.setting.c2c.ChatSettingActivity",
                        "mUserId",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.userId = (String) object;
                    }
                } catch (Exception e) {
                    // Exceptions, including a ClassCastException from a non-String result, are
                    // swallowed, and they are printed only in debug mode.
                    if (Router.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
