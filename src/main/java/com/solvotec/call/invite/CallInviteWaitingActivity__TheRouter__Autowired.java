/*
 * Copies routed extras into the public fields roomId, avatarUrl and nickname of a
 * CallInviteWaitingActivity. autowiredInject casts the target once. It then asks every injector
 * from Router.getInjectors() to parse each field from its extra key. Each field sits in its own
 * try block, so one bad value does not stop the rest.
 */
package com.solvotec.call.invite;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

/**
 * The androidx Keep annotation keeps code shrinking from removing or renaming this class.
 */
@Keep
public class CallInviteWaitingActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Fills the routed fields roomId, avatarUrl, nickname of a CallInviteWaitingActivity from the extras "room_id", "avatar_url", "nickname"; a target of any other type is
     * skipped, and a null value leaves the field as it is.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.call.invite.CallInviteWaitingActivity) {
            final com.solvotec.call.invite.CallInviteWaitingActivity t = (com.solvotec.call.invite.CallInviteWaitingActivity) target;
            // The injectors are tried in turn, and a later injector's non-null result overwrites
            // what an earlier one set, so the last match wins for each field.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object roomIdValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "room_id", 0, "", "com.solvotec.call.invite.CallInviteWaitingActivity", "roomId", false, "No desc."));
                    if (roomIdValue != null) {
                        t.roomId = (String) roomIdValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object avatarUrlValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "avatar_url", 0, "", "com.solvotec.call.invite.CallInviteWaitingActivity", "avatarUrl", false, "No desc."));
                    if (avatarUrlValue != null) {
                        t.avatarUrl = (String) avatarUrlValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object nicknameValue = injector.parse("java.lang.String", t, new AutowiredField("java.lang.String", "nickname", 0, "", "com.solvotec.call.invite.CallInviteWaitingActivity", "nickname", false, "No desc."));
                    if (nicknameValue != null) {
                        t.nickname = (String) nicknameValue;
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
