/*
 * Logs each fragment lifecycle event that a FragmentManager reports to a registered instance,
 * writing the fragment's simple class name and the event name through LogHelper under one shared
 * tag. Every override logs first and then calls the matching super method, so a subclass that
 * overrides a method and calls super keeps the log line. For one fragment, the PreAttached and
 * PreCreated lines appear before the Attached and Created lines.
 */
package app.helper

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.log.LogHelper

/**
 * 碎片生命周期监听
 */
open class FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {
    companion object {
        /**
         * Tag passed with every log line; it is a fixed string, not derived from the class, so
         * renaming the class does not change it.
         */
        val TAG = "CommonFragmentLifecycleCallbacksImpl"
    }

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // simpleName gives the class name without its package, so two fragments of the same class
        // log identical lines, and an anonymous fragment class yields an empty name.
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentPreAttached")
        super.onFragmentPreAttached(fm, f, context)
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentAttached")
        super.onFragmentAttached(fm, f, context)
    }

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentPreCreated")
        super.onFragmentPreCreated(fm, f, savedInstanceState)
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentCreated")
        super.onFragmentCreated(fm, f, savedInstanceState)
    }

    /**
     * Reported only for fragments that create a view; onFragmentViewDestroyed is its counterpart
     * and fires before onFragmentDestroyed.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentViewCreated")
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentStarted")
        super.onFragmentStarted(fm, f)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentResumed")
        super.onFragmentResumed(fm, f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentPaused")
        super.onFragmentPaused(fm, f)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentStopped")
        super.onFragmentStopped(fm, f)
    }

    /**
     * Fires only when state is being saved, so a log for a fragment that is simply removed may not
     * contain this line.
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentSaveInstanceState")
        super.onFragmentSaveInstanceState(fm, f, outState)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentViewDestroyed")
        super.onFragmentViewDestroyed(fm, f)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentDestroyed")
        super.onFragmentDestroyed(fm, f)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        LogHelper.instance.logInfo(TAG, "Fragment: ${f.javaClass.simpleName} onFragmentDetached")
        super.onFragmentDetached(fm, f)
    }
}
