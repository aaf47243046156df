/*
 * Fills two fields of a RoomFinishedActivity: a boolean under key need_finish_room and a String
 * under key room_id. For each injector the router returns, both keys are asked for in that order,
 * each in its own try block. A failure or null answer for one key therefore neither stops the
 * other nor changes its field.
 */
package com.solvotec.room.finish;

import autowired.AutowiredField;
import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class RoomFinishedActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by jdoe, " +
        "and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * Objects that are not a RoomFinishedActivity are left untouched.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof RoomFinishedActivity) {
            RoomFinishedActivity host = (RoomFinishedActivity) target;
            // Later injectors overwrite earlier ones whenever they return a non-null value.
            for (AutowiredInjector injector : Router.getInjectors()) {
                do {
                    try {
                        // Key need_finish_room is read as a boolean and stored in needFinish; the
                        // null check keeps unboxing of a missing value out of the assignment.
                        Boolean field = (Boolean) injector.getValue(
                            "boolean", host,
                            new AutowiredField(
                                "boolean", "need_finish_room", 0x0, "", "com.solvotec.room.finish.RoomFinishedActivity", "mNeedFinish", false, "No desc.")
                        );
                        if(field != null) {
                            host.needFinish = field;
                        }
                    } catch (Exception e) {
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
                do {
                    try {
                        // Key room_id is read as a String and stored in roomId.
                        String field = (String) injector.getValue(
                            "java.lang.String", host,
                            new AutowiredField(
                                "java.lang.String", "room_id", 0x0, "", "com.solvotec.room.finish.RoomFinishedActivity", "mRoomId", false, "No desc.")
                        );
                        if(field != null) {
                            host.roomId = field;
                        }
                    } catch (Exception e) {
                        // In release mode the exception is dropped without a trace.
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
            }
        }
    }
}
