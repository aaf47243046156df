/*
 * Sets an AddGroupManagerActivity's groupId from the string each injector returns for the key
 * group_id. autowiredInject does nothing for other targets, and a null or failed lookup leaves
 * groupId as it was.
 */
package com.solvotec.chat.setting.group.manager;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injection.AutowiredInjector;
import routing.Router;

@Keep
public class AddGroupManagerActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";


    public static void autowiredInject(Object target) {
        if (target instanceof AddGroupManagerActivity) {
            AddGroupManagerActivity targetInstance = (AddGroupManagerActivity) target;

            // When several injectors return a value, the last non-null one wins, since each
            // assignment overwrites the previous.
            for (AutowiredInjector injector : Router.getInjectors()) {

                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.setting.group.manager.AddGroupManagerActivity", "groupId", false, "No desc.");
                    Object obj = injector.inject("java.lang.String", targetInstance, f);
                    if (obj != null) {
                        targetInstance.groupId = (java.lang.String) obj;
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
