/*
 * Fills two fields of a RoomConvListDialog: the boolean showFriendsOnly from the key
 * have_room_invite_power and the string sourceTag from the key room_id. Each injector from
 * Router.getInjectors() is asked in turn, and every non-null answer is stored, so the last one to
 * supply a value wins.
 */
package com.solvotec.chat.room.conv;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import parser.AutowiredInjector;

import router.Router;

@Keep
public class RoomConvListDialog__TheRouter__Autowired {
    public static final String TAG = "Created by devname, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof RoomConvListDialog) {
            RoomConvListDialog that = (RoomConvListDialog) target;
            // Each field has its own try block, so an exception while resolving showFriendsOnly
            // still lets the same injector resolve sourceTag.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    Object object = injector.resolve("boolean", that, new AutowiredField(
                        "boolean",
                        "have_room_invite_power",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomConvListDialog",
                        "mCanInvite",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        // This unboxing cast throws ClassCastException for a non-Boolean result,
                        // which the catch handles.
                        that.showFriendsOnly = (Boolean) object;
                    }
                } catch (Exception e) {
                    // The stack trace appears only in debug mode. In release the failure is silent
                    // and the field keeps its value.
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "room_id",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomConvListDialog",
                        "mRoomId",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.sourceTag = (String) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
