/*
 * Makes an activity draw edge to edge. On every API level, content is laid out behind the system
 * bars, both bars become transparent, and the insets controller asks for light-appearance bars.
 * The SDK branches differ only in extras. API 28 and up also write a display-cutout mode value
 * into the window attributes, and API 29 and up turn off the system's contrast enforcement on both
 * bars. Because the decor no longer fits system windows, views must apply insets themselves.
 */
package com.luck.picture.lib.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;


import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

public class PicSelectorEdgeToEdgeUtils {

    /**
     * Suppresses lint's WrongConstant check, which flags the raw integers written into
     * layoutInDisplayCutoutMode below.
     */
    @SuppressLint("WrongConstant")
    public static void applyEdgeToEdge(AppCompatActivity activity) {
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11+ (R)
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = 3;
            // The attributes object is changed in place; the window only acts on it once it is
            // passed back through setAttributes.
            window.setAttributes(params);
            // false lets content extend under the status and navigation bars instead of being
            // inset from them.
            WindowCompat.setDecorFitsSystemWindows(window,false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= 29) {
                // Without this the system may draw a translucent scrim behind the bars, so they
                // would not look fully transparent.
                window.setStatusBarContrastEnforced(false);
                window.setNavigationBarContrastEnforced(false);
            }
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            // Light appearance makes the system draw dark bar icons, keeping them readable over
            // light content seen through the transparent bars.
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        } else if (Build.VERSION.SDK_INT >= 29) {
            // Android 10 (Q)
            WindowManager.LayoutParams attributes = window.getAttributes();
            // API 29 writes cutout mode value 1, where the API 30+ branch writes 3.
            attributes.layoutInDisplayCutoutMode = 1;
            window.setAttributes(attributes);
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= 29) {
                window.setStatusBarContrastEnforced(false);
                window.setNavigationBarContrastEnforced(false);
            }
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        } else if (Build.VERSION.SDK_INT >= 28) {
            // Android 9 (P)
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = 1;
            window.setAttributes(attributes);
            WindowCompat.setDecorFitsSystemWindows(window, false);

            // No contrast-enforcement calls here, since those Window setters exist only from API
            // 29.
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);

            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        } else {
            // Android 9 以下 - 不设置刘海屏模式
            WindowCompat.setDecorFitsSystemWindows(window, false);
            
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
            
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        }
    }
}
