/*
 * Sets four fields of an EditUserAliasActivity from Router's injectors: aliasAlreadySet from the
 * boolean "is_follow", and the Strings originalAlias from "alias", userId from "identity" and
 * displayName from "nickname". For each registered injector the four keys are tried in that order.
 * A non-null answer overwrites the field, so the last injector to supply a key decides its value.
 * A target that is not an EditUserAliasActivity is left alone.
 */
package com.solvotec.user.alias;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class EditUserAliasActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.alias.EditUserAliasActivity) {
            final com.solvotec.user.alias.EditUserAliasActivity t = (com.solvotec.user.alias.EditUserAliasActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // Only this first key is resolved as "boolean" and cast to Boolean; the other
                    // three are declared and cast as String.
                    Object isFollowed = injector.resolve("boolean", t, new AutowiredField("boolean", "is_follow", 0, "", "com.solvotec.user.alias.EditUserAliasActivity", "mIsFollowed", false, "No desc."));
                    if (isFollowed != null) {
                        t.aliasAlreadySet = (Boolean) isFollowed;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Each key sits in its own try block, so a failure on "is_follow" does not prevent
                // alias, identity or nickname from being resolved.
                try {
                    Object alias = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "alias", 0, "", "com.solvotec.user.alias.EditUserAliasActivity", "mAlias", false, "No desc."));
                    if (alias != null) {
                        t.originalAlias = (String) alias;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object userId = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "identity", 0, "", "com.solvotec.user.alias.EditUserAliasActivity", "mUserId", false, "No desc."));
                    // When no injector returns a value for "identity", userId keeps the value the
                    // activity already held.
                    if (userId != null) {
                        t.userId = (String) userId;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object nickName = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "nickname", 0, "", "com.solvotec.user.alias.EditUserAliasActivity", "mNickName", false, "No desc."));
                    if (nickName != null) {
                        t.displayName = (String) nickName;
                    }
                } catch (Exception e) {
                    // Exceptions never leave autowiredInject. They are printed only when
                    // Router.isDebug is true.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
