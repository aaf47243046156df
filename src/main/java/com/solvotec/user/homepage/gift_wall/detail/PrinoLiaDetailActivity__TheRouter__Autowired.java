/*
 * Copies a String into the userId field of a PrinoLiaDetailActivity by asking each registered
 * router injector to parse the value described by "user_id". The last non-null result wins, and
 * null results change nothing.
 */
package com.solvotec.user.homepage.gift_wall.detail;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class PrinoLiaDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        if (!(object instanceof PrinoLiaDetailActivity)) {
            return;
        }

        final PrinoLiaDetailActivity t = (PrinoLiaDetailActivity) object;
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    // Exceptions here, including a failed String cast, are caught per injector, so
                    // one injector failing does not stop the next from supplying userId.
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "user_id", 0, "", "com.solvotec.user.homepage.gift_wall.detail.PrinoLiaDetailActivity", "mUserId", false, "No desc."));
                    if (autowiredValue != null) {
                        t.userId = autowiredValue;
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
