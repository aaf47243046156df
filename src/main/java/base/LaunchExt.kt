package base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in the owner's lifecycle scope on its default (main) dispatcher. */
fun LifecycleOwner.launchOnDefault(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
