/*
 * Sets the redPacketRainDetail field of a RedPacketRainDialog from the object stored under key
 * red_packet_rain_detail. Each injector the router returns is asked for that key; only non-null
 * answers are stored, so the last injector that has one decides the value. Exceptions, including a
 * failed cast to RedPacketRainDetail, are caught and printed only in debug mode.
 */
package com.solvotec.room.rain;

import autowired.AutowiredField;
import injector.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.resp.RedPacketRainDetail;

import router.Router;

@Keep
public class RedPacketRainDialog__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by jdoe, " +
        "and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * A target of any other type makes this a no-op.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof RedPacketRainDialog) {
            RedPacketRainDialog host = (RedPacketRainDialog) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                do {
                    try {
                        // The answer must be a RedPacketRainDetail; any other type throws in the
                        // cast and is caught below.
                        RedPacketRainDetail field = (RedPacketRainDetail) injector.getValue(
                            "com.solvotec.commonbase.dao.resp.RedPacketRainDetail", host,
                            new AutowiredField(
                                "com.solvotec.commonbase.dao.resp.RedPacketRainDetail", "red_packet_rain_detail", 0x0, "", "com.solvotec.room.rain.RedPacketRainDialog", "mRedPacketRainDetail", false, "No desc.")
                        );
                        // With no answer the field keeps its earlier value.
                        if(field != null) {
                            host.redPacketRainDetail = field;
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
