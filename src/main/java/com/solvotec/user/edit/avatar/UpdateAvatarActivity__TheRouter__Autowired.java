/*
 * Sets an UpdateAvatarActivity's avatarUrl from the String that Router's injectors resolve for the
 * key "avatar_url". Targets of any other type are skipped.
 */
package com.solvotec.user.edit.avatar;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class UpdateAvatarActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.edit.avatar.UpdateAvatarActivity) {
            final com.solvotec.user.edit.avatar.UpdateAvatarActivity t = (com.solvotec.user.edit.avatar.UpdateAvatarActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // Injectors are tried in Router's order, and the last non-null String returned
                    // is the one that stays in avatarUrl.
                    Object avatar = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "avatar_url", 0, "", "com.solvotec.user.edit.avatar.UpdateAvatarActivity", "mAvatar", false, "No desc."));
                    if (avatar != null) {
                        t.avatarUrl = (String) avatar;
                    }
                } catch (Exception e) {
                    // Errors from resolve or the cast never reach the caller. They are printed
                    // only when Router.isDebug is true.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
