/*
 * Base for a module plugged into the application: its owner calls attach to store the Application
 * and then onCreate, and later forwards configuration, low-memory and terminate events. Every hook
 * does nothing until a subclass overrides it.
 */
package app.base;

import android.app.Application;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

/**
 * @desc : Module 基类
 */
public abstract class AppModule {

    public Application application;

    public Application getApplication() {
        return application;
    }

    public Application getMApplication() {
        return application;
    }

    /**
     * 初始化应用程序
     */
    public void onCreate() {

    }

    /**
     * 在应用程序终止时调用
     */
    public void onTerminate() {

    }

    /**
     * 在低内存时调用
     */
    public void onLowMemory() {

    }

    /**
     * 配置改变如方向等时调用
     */
    public void onConfigurationChanged(Configuration configuration) {

    }

    /**
     * Runs before onCreate, so application is set by the time onCreate runs.
     */
    public void attach(@NonNull Application application) {
        this.application = application;
    }
}
