/*
 * Sets an EditNicknameActivity's nickname from the String that Router's injectors resolve for the
 * key "nickname". A null target or one of another type is ignored.
 */
package com.solvotec.user.edit;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class EditNicknameActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.edit.EditNicknameActivity) {
            final com.solvotec.user.edit.EditNicknameActivity t = (com.solvotec.user.edit.EditNicknameActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // Every injector is asked. A non-null result replaces any value set earlier,
                    // and a null result leaves the field as is.
                    Object nickname = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "nickname", 0, "", "com.solvotec.user.edit.EditNicknameActivity", "mNickname", false, "No desc."));
                    if (nickname != null) {
                        t.nickname = (String) nickname;
                    }
                } catch (Exception e) {
                    // A resolve failure or a non-String value is swallowed here, with a stack
                    // trace printed only when debugging.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
