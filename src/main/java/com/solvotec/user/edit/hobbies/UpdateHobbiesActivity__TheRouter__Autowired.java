/*
 * Copies a list of HobbiesInfo from the router's injectors into the checkedHobbies field of an
 * UpdateHobbiesActivity. autowiredInject ignores any other object. It then asks every registered
 * injector in turn to parse the value. Each non-null result replaces the field, so the last
 * injector that yields one wins.
 */
package com.solvotec.user.edit.hobbies;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.entity.HobbiesInfo;

import java.util.ArrayList;

import router.Router;

@Keep
public class UpdateHobbiesActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        // A null argument also fails this test, so the call returns without doing anything.
        if (!(object instanceof UpdateHobbiesActivity)) {
            return;
        }

        final UpdateHobbiesActivity t = (UpdateHobbiesActivity) object;
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    // The cast is unchecked: because of generic erasure, only ArrayList itself is
                    // verified at run time, not the type of its elements.
                    ArrayList<HobbiesInfo> autowiredValue = (ArrayList<HobbiesInfo>) injector.parse("java.util.ArrayList<com.solvotec.commonbase.entity.HobbiesInfo>", t, new AutowiredField("java.util.ArrayList<com.solvotec.commonbase.entity.HobbiesInfo>", "hobbies", 0, "", "com.solvotec.user.edit.hobbies.UpdateHobbiesActivity", "mHobbesData", false, "No desc."));
                    if (autowiredValue != null) {
                        t.checkedHobbies = autowiredValue;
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
