/*
 * Fills two fields of a RoomGreetListDialog: the boolean isGroup from the key
 * have_room_invite_power and the string sourceId from the key room_id. autowiredInject loops over
 * every injector from Router.getInjectors(), resolves both fields with each one, and stores only
 * non-null results, so a later injector's value replaces an earlier one.
 */
package com.solvotec.chat.room.conv;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import parser.AutowiredInjector;

import router.Router;

@Keep
public class RoomGreetListDialog__TheRouter__Autowired {
    public static final String TAG = "Created by devname, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        // Any object that is not a RoomGreetListDialog makes the call a no-op.
        if (target instanceof RoomGreetListDialog) {
            RoomGreetListDialog that = (RoomGreetListDialog) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object object = injector.resolve("boolean", that, new AutowiredField(
                        "boolean",
                        "have_room_invite_power",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomGreetListDialog",
                        "mCanInvite",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        // This is an unboxing cast. A non-Boolean result raises
                        // ClassCastException, the catch handles it, and isGroup keeps its prior
                        // value.
                        that.isGroup = (Boolean) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "room_id",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomGreetListDialog",
                        "mRoomId",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        // A null result never overwrites sourceId, so a value set by an earlier
                        // injector survives.
                        that.sourceId = (String) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
