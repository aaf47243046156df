/*
 * Supplies a SetGroupManagerActivity with its groupId. autowiredInject walks the router's
 * injectors, asks each for the String under group_id, and assigns any non-null answer, leaving
 * other target types and absent values alone.
 */
package com.solvotec.chat.setting.group.manager;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injection.AutowiredInjector;
import routing.Router;

@Keep
public class SetGroupManagerActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";


    public static void autowiredInject(Object target) {
        if (target instanceof SetGroupManagerActivity) {
            SetGroupManagerActivity targetInstance = (SetGroupManagerActivity) target;

            for (AutowiredInjector injector : Router.getInjectors()) {

                // The try covers both building the descriptor and the lookup. An exception from
                // either, including a ClassCastException when the value is not a String, is
                // dropped and printed only in debug mode.
                try {
                    AutowiredField f = new AutowiredField("java.lang.String", "group_id", 0, "", "com.solvotec.chat.setting.group.manager.SetGroupManagerActivity", "groupId", false, "No desc.");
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
