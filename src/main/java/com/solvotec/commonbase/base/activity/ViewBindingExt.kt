package com.solvotec.commonbase.base.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Inflates the screen's binding once, on first read. NONE skips locking, so read it only on the
 * main thread.
 */
fun <VB : ViewBinding> Activity.binding(inflate: (LayoutInflater) -> VB): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }

/** The same, finding the binding's static inflate(LayoutInflater) by its type. */
inline fun <reified VB : ViewBinding> Activity.viewBinding(): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) {
        VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
