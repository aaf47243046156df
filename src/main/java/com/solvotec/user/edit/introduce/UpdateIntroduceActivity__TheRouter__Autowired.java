/*
 * Fills the introduce field of an UpdateIntroduceActivity with a String parsed by the router's
 * injectors, trying each registered injector in order.
 */
package com.solvotec.user.edit.introduce;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class UpdateIntroduceActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        if (!(object instanceof UpdateIntroduceActivity)) {
            return;
        }

        final UpdateIntroduceActivity t = (UpdateIntroduceActivity) object;
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "user_introduce", 0, "", "com.solvotec.user.edit.introduce.UpdateIntroduceActivity", "mUserIntroduce", false, "No desc."));
                    // A null result leaves introduce as it was; a non-null result overwrites any
                    // value set by an earlier injector.
                    if (autowiredValue != null) {
                        t.introduce = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

}
