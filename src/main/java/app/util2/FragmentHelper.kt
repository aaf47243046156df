package app.util2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FragmentUtils

/**
 * Stateless pass-through to FragmentUtils. How a missing container or a detached fragment is
 * handled is left entirely to that library.
 */
object FragmentHelper {

    const val TAG = "FragmentHelper"

    /**
     * Add a fragment to the container
     */
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        FragmentUtils.add(manager, fragment, containerId)
    }

    /**
     * Add a fragment to the container with backstack
     */
    /** The name other screens use for [addFragment]. */
    fun loadFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) = addFragment(manager, fragment, containerId)

    fun addFragmentWithBackStack(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean
    ) {
        // addToBackStack is forwarded as given, so false is accepted even though the method name
        // implies a back stack.
        FragmentUtils.add(manager, fragment, containerId, false, addToBackStack)
    }

    /**
     * Remove a fragment
     */
    fun removeFragment(fragment: Fragment) {
        FragmentUtils.remove(fragment)
    }

    /**
     * Clear all fragments from the backstack
     */
    fun clearBackStack(fragmentManager: FragmentManager) {
        FragmentUtils.removeAll(fragmentManager)
    }
}
