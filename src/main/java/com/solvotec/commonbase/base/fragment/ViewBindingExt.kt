package com.solvotec.commonbase.base.fragment

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates the fragment's binding once, on first read (after the fragment is attached). NONE skips
 * locking, so read it only on the main thread.
 */
fun <VB : ViewBinding> Fragment.binding(inflate: (LayoutInflater) -> VB): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }
