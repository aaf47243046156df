/*
 * Application base that builds modules from registered classes and passes Android callbacks on to
 * them. onCreate publishes the static instance and a ViewModelStore, lets the subclass register
 * module classes, and creates each module in order. It then runs onAppCreated, sets initialized
 * and registers a foreground/background listener. Configuration, low-memory and terminate events
 * go to the modules, in creation order, after the superclass call.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.ServiceConnection;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.Utils;

import app.util2.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :Application 基类
 */
public abstract class BaseApplication extends Application implements ViewModelStoreOwner {

    public static BaseApplication instance;
    public boolean initialized;
    public boolean isStarted;
    public boolean isResumed;
    public ViewModelStore viewModelStore;
    public final List<Class<? extends AppModule>> moduleClasses = new ArrayList<>();
    public final List<AppModule> modules = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    public List<AppModule> getModules() {
        return modules;
    }

    @Override
    @NonNull
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any module is created, so a module's onCreate can already call getInstance().
        instance = this;
        viewModelStore = new ViewModelStore();
        // Must run before initModules, because only classes present in moduleClasses at that
        // moment become modules.
        registerModules();
        initModules();
        onAppCreated();
        // True only once every module's onCreate and onAppCreated have returned.
        initialized = true;
        registerActivityCallbacks();
    }

    public void onAppCreated() {

    }

    public abstract void registerModules();

    public final void registerActivityCallbacks() {
        // Both callbacks only clear a flag; nothing here sets isStarted or isResumed to true.
        Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                isStarted = false;
            }

            @Override
            public void onBackground(Activity activity) {
                getInstance().isResumed = false;
            }
        };
        AppInfo.registerAppStatusListener(appStatusChangedListener);
    }

    public final void initModules() {
        for (Class<? extends AppModule> moduleClass : moduleClasses) {
            try {
                // Needs an accessible no-arg constructor; otherwise the exception is printed, the
                // class is skipped and the loop goes on with the next class.
                AppModule appModule = moduleClass.newInstance();
                // Added before attach and onCreate, so forwarded callbacks reach modules in
                // registration order; attach comes first so getApplication is already set inside
                // onCreate.
                modules.add(appModule);
                appModule.attach(this);
                appModule.onCreate();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes effect only if called before initModules; adding the same class twice creates two
     * separate instances.
     */
    public void addModule(Class<? extends AppModule> classInit) {
        moduleClasses.add(classInit);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (AppModule appModule : modules) {
            appModule.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (AppModule appModule : modules) {
            appModule.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppModule appModulel : modules) {
            appModulel.onTerminate();
        }
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // Only IllegalArgumentException is suppressed; any other failure still reaches the caller.
        try {
            super.unbindService(conn);
        } catch (IllegalArgumentException e) {
            // 服务未绑定时忽略
        }
    }
}
