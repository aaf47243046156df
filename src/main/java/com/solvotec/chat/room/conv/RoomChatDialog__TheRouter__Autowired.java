/*
 * Fills five fields of a RoomChatDialog from routing parameters: the boolean canInviteJoinRoom,
 * the OpenConvInfo object convInfo, and the strings convId, fromPage and sourceData.
 * autowiredInject walks every injector from Router.getInjectors(). For each injector it resolves
 * the fields in a fixed order, each inside its own try block. Any non-null result is cast to the
 * field's type and stored, so the last injector that supplies a value wins.
 */
package com.solvotec.chat.room.conv;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import com.solvotec.commonbase.entity.OpenConvInfo;

import parser.AutowiredInjector;

import router.Router;

@Keep
public class RoomChatDialog__TheRouter__Autowired {
    public static final String TAG = "Created by devname, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        // This accepts a RoomChatDialog or any subclass, and any other object returns without
        // effect.
        if (target instanceof RoomChatDialog) {
            RoomChatDialog that = (RoomChatDialog) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // The key have_room_invite_power is resolved as a boolean. A null result
                    // leaves canInviteJoinRoom unchanged.
                    Object object = injector.resolve("boolean", that, new AutowiredField(
                        "boolean",
                        "have_room_invite_power",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomChatDialog",
                        "mCanInvite",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.canInviteJoinRoom = (Boolean) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    // For this custom type the fully qualified class name is passed as the type
                    // string, both to resolve and in the descriptor.
                    Object object = injector.resolve("com.solvotec.commonbase.entity.OpenConvInfo", that, new AutowiredField(
                        "com.solvotec.commonbase.entity.OpenConvInfo",
                        "open_conv_info",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomChatDialog",
                        "mOpenConvInfo",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        // A result of another class throws ClassCastException here. The catch lets
                        // the remaining three fields still resolve with the same injector.
                        that.convInfo = (OpenConvInfo) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    // The key room_id feeds convId.
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "room_id",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomChatDialog",
                        "mRoomId",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.convId = (String) object;
                    }
                } catch (Exception e) {
                    // Failures are printed only in debug mode. Otherwise they are silent, and
                    // convId keeps its earlier value.
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "source",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomChatDialog",
                        "mSource",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.fromPage = (String) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "user_source_data",
                        0,
                        "",
                        "com.solvotec.chat.room.conv.RoomChatDialog",
                        "mUserSourceData",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        // Example: if injector A returns "x" and injector B returns "y" for
                        // user_source_data, sourceData ends as "y". If B returns null instead, it
                        // stays "x".
                        that.sourceData = (String) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
