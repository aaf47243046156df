/*
 * Copies navigation values into a RoomActivity's fields when autowiredInject is called with it.
 * For every injector the router returns, it asks in turn for five keys, each described by its type
 * name and target field, and assigns only non-null answers. A later injector's value therefore
 * replaces an earlier one, and a key with no value leaves the field as it was. A failure on one
 * key is swallowed so the remaining keys are still tried.
 */
package com.solvotec.room.core;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo;
import com.solvotec.commonbase.dao.resp.RoomData;

import autowired.AutowiredField;
import injector.AutowiredInjector;
import router.Router;

@Keep
public class RoomActivity__TheRouter__Autowired {
    /**
     * Version string that is folded into TAG below.
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by jdoe, " +
        "and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * Does nothing when target is not a RoomActivity, so this can be called with any object.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof RoomActivity) {
            RoomActivity host = (RoomActivity) target;
            // All five lookups run once per injector, in the order getInjectors returns them, so
            // the last injector with a non-null answer wins for each key.
            for (AutowiredInjector injector : Router.getInjectors()) {
                // The do-while(false) only gives each lookup its own scope for the local named
                // field; its body runs exactly once.
                do {
                    try {
                        // Key from_create_room is read as a boolean and lands in isAutoJoin; an
                        // answer that is not a Boolean throws ClassCastException, which the catch
                        // below absorbs.
                        Boolean field = (Boolean) injector.getValue(
                            "boolean", host,
                            new AutowiredField(
                                "boolean", "from_create_room", 0x0, "", "com.solvotec.room.core.RoomActivity", "mFromCreateRoom", false, "No desc.")
                        );
                        // Keeps the current value when this injector has nothing for the key, and
                        // keeps a null Boolean out of the assignment.
                        if(field != null) {
                            host.isAutoJoin = field;
                        }
                    } catch (Exception e) {
                        // Errors are printed only in debug mode; otherwise they are dropped and
                        // the next key is tried.
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
                do {
                    try {
                        // Key to_room_from_float is read as a boolean into isRestored, with the
                        // same null and error handling as above.
                        Boolean field = (Boolean) injector.getValue(
                            "boolean", host,
                            new AutowiredField(
                                "boolean", "to_room_from_float", 0x0, "", "com.solvotec.room.core.RoomActivity", "mFromFloatToRoom", false, "No desc.")
                        );
                        if(field != null) {
                            host.isRestored = field;
                        }
                    } catch (Exception e) {
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
                do {
                    try {
                        // Key room_behavior_report_info is cast to RoomBehaviorReportInfo and
                        // stored in behaviorReportInfo.
                        RoomBehaviorReportInfo field = (RoomBehaviorReportInfo) injector.getValue(
                            "com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo", host,
                            new AutowiredField(
                                "com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo", "room_behavior_report_info", 0x0, "", "com.solvotec.room.core.RoomActivity", "mBehaviorReportInfo", false, "No desc.")
                        );
                        if(field != null) {
                            host.behaviorReportInfo = field;
                        }
                    } catch (Exception e) {
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
                do {
                    try {
                        // Key room_data is cast to RoomData and stored in roomData.
                        RoomData field = (RoomData) injector.getValue(
                            "com.solvotec.commonbase.dao.resp.RoomData", host,
                            new AutowiredField(
                                "com.solvotec.commonbase.dao.resp.RoomData", "room_data", 0x0, "", "com.solvotec.room.core.RoomActivity", "mRoomData", false, "No desc.")
                        );
                        if(field != null) {
                            host.roomData = field;
                        }
                    } catch (Exception e) {
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
                do {
                    try {
                        // Key source is read as a String into entrySource; with no answer from any
                        // injector the field keeps whatever it held before.
                        String field = (String) injector.getValue(
                            "java.lang.String", host,
                            new AutowiredField(
                                "java.lang.String", "source", 0x0, "", "com.solvotec.room.core.RoomActivity", "mSource", false, "No desc.")
                        );
                        if(field != null) {
                            host.entrySource = field;
                        }
                    } catch (Exception e) {
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
            }
        }
    }
}
