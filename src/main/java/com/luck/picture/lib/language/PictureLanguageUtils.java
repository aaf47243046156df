/*
 * Applies a chosen locale to the picture selector's screens and hands them to an app-supplied
 * adapter. The adapter sits in one static field shared by both static methods.
 * initPicSelectorLangAdapter installs a lifecycle listener that passes each newly created selector
 * activity to the adapter. setAppLanguage passes it the activity whose locale it has just set.
 */
package com.luck.picture.lib.language;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * The picture selector's language helper, with a hook through which the app applies its own
 * locale to the selector's screens.
 */
public class PictureLanguageUtils {

    private static PicSelectorLangAdapter sLangAdapter;

    private PictureLanguageUtils() {
    }

    /**
     * Registers the adapter; each selector activity created from now on is handed to it.
     */
    public static void initPicSelectorLangAdapter(PicSelectorLangAdapter adapter) {
        // With no adapter held yet, the listener is registered; replacing a held adapter only
        // swaps the field that the listener reads.
        boolean first = sLangAdapter == null;
        sLangAdapter = adapter;
        if (!first) return;
        Utils.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The adapter is read when each activity is created, so the newest one is used;
                // only AppCompatActivity classes under the com.luck.picture.lib. prefix are handed
                // over.
                if (sLangAdapter != null && activity instanceof AppCompatActivity
                        && activity.getClass().getName().startsWith("com.luck.picture.lib.")) {
                    sLangAdapter.applyLang((AppCompatActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Called by the selector: applies the chosen language, else the default one, else the
     * system's.
     */
    public static void setAppLanguage(Context context, int language, int defaultLanguage) {
        if (context == null) return;
        // For example, language 3 with default 1 gives 3, and language -1 with default 1 gives 1;
        // when both are negative, the system default locale is used.
        int lang = language >= 0 ? language : defaultLanguage;
        Locale locale = lang >= 0 ? LocaleTransform.getLanguage(lang) : Locale.getDefault();
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // The configuration is changed in place and written back, so later lookups through these
        // resources use the new locale.
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // A context that is not an AppCompatActivity only gets the locale.
        if (sLangAdapter != null && context instanceof AppCompatActivity) {
            sLangAdapter.applyLang((AppCompatActivity) context);
        }
    }
}
