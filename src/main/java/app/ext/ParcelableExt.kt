/*
 * Reads a Parcelable, or a list of Parcelables, from fragment arguments or intent extras by
 * reified type. On API 33 (TIRAMISU) and up it uses the class-typed getters, and below that the
 * deprecated untyped ones.
 */
package app.ext

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

inline fun <reified T : Parcelable> Fragment.getParcelableArgument(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Gives null when the fragment has no arguments or the key is missing.
        arguments?.getParcelable(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<T>(name)
    }
}

inline fun <reified T : Parcelable> Fragment.getParcelableArrayListArgument(name: String): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelableArrayList(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList<T>(name)
    }
}

inline fun <reified T : Parcelable> Intent.getParcelableIntentExtra(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<T>(name)
    }
}
