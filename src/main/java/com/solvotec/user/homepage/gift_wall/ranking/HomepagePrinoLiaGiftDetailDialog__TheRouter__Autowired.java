/*
 * Fills giftId and user on a HomepagePrinoLiaGiftDetailDialog from values parsed by the router's
 * injectors, described by "gift_id" and "identity". The same instanceof guard, per-injector loop
 * and per-field try blocks apply. Each field is set independently and takes the last non-null
 * value any injector returns.
 */
package com.solvotec.user.homepage.gift_wall.ranking;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class HomepagePrinoLiaGiftDetailDialog__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        // Only a HomepagePrinoLiaGiftDetailDialog or a subclass proceeds; anything else, including
        // null, returns with no fields touched.
        if (!(object instanceof HomepagePrinoLiaGiftDetailDialog)) {
            return;
        }

        final HomepagePrinoLiaGiftDetailDialog t = (HomepagePrinoLiaGiftDetailDialog) object;
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    Integer autowiredValue = (Integer) injector.parse("int", t, new AutowiredField("int", "gift_id", 0, "", "com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog", "mGiftId", false, "No desc."));
                    if (autowiredValue != null) {
                        t.giftId = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    // The parsed String is stored in the field named user. An exception from parse
                    // or the cast leaves user unchanged and is printed only when Router.isDebug()
                    // is true.
                    String autowiredValue = (String) injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "identity", 0, "", "com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog", "mUserId", false, "No desc."));
                    if (autowiredValue != null) {
                        t.user = autowiredValue;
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
