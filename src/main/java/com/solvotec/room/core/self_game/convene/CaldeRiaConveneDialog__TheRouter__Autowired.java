/*
 * Fills the roomId field of a CaldeRiaConveneDialog from the value under key room_id. Each
 * injector the router returns is asked in turn, only non-null answers are stored, and errors are
 * swallowed, printed only in debug mode.
 */
package com.solvotec.room.core.self_game.convene;

import autowired.AutowiredField;
import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class CaldeRiaConveneDialog__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by jdoe, " +
        "and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * Any target that is not a CaldeRiaConveneDialog is ignored.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof CaldeRiaConveneDialog) {
            CaldeRiaConveneDialog host = (CaldeRiaConveneDialog) target;
            // Every injector is asked, so the last one with a non-null String overwrites earlier
            // answers.
            for (AutowiredInjector injector : Router.getInjectors()) {
                do {
                    try {
                        String field = (String) injector.getValue(
                            "java.lang.String", host,
                            new AutowiredField(
                                "java.lang.String", "room_id", 0x0, "", "com.solvotec.room.core.self_game.convene.CaldeRiaConveneDialog", "mRoomId", false, "No desc.")
                        );
                        // A null answer leaves roomId unchanged.
                        if(field != null) {
                            host.roomId = field;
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
