package com.solvotec.room.share;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class RoomShareActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed field roomInfo of a RoomShareActivity from the extra "roomInfo"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.room.share.RoomShareActivity) {
            final com.solvotec.room.share.RoomShareActivity t = (com.solvotec.room.share.RoomShareActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object roomInfoValue = injector.parse("com.solvotec.commonbase.dao.resp.RoomInfo", t, new AutowiredField("com.solvotec.commonbase.dao.resp.RoomInfo", "roomInfo", 0, "", "com.solvotec.room.share.RoomShareActivity", "roomInfo", false, "No desc."));
                    if (roomInfoValue != null) {
                        t.roomInfo = (com.solvotec.commonbase.dao.resp.RoomInfo) roomInfoValue;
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
