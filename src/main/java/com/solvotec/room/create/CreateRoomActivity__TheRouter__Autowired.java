/*
 * Sets the extraTopic field of a CreateRoomActivity from the String stored under key group_id.
 * Each injector the router returns is asked in turn; a null answer or a thrown exception leaves
 * the field as it was.
 */
package com.solvotec.room.create;

import autowired.AutowiredField;
import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class CreateRoomActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by jdoe, " +
        "and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * Only acts when target is a CreateRoomActivity.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof CreateRoomActivity) {
            CreateRoomActivity host = (CreateRoomActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                do {
                    try {
                        // The value under group_id is assigned to extraTopic; a non-String answer
                        // fails the cast and is caught below.
                        String field = (String) injector.getValue(
                            "java.lang.String", host,
                            new AutowiredField(
                                "java.lang.String", "group_id", 0x0, "", "com.solvotec.room.create.CreateRoomActivity", "mGroupId", false, "No desc.")
                        );
                        if(field != null) {
                            host.extraTopic = field;
                        }
                    } catch (Exception e) {
                        // Exceptions are printed only when the router is in debug mode.
                        if(Router.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                } while(false);
            }
        }
    }
}
