/*
 * Builds a content Uri for a file through FileProvider, using the package name plus
 * ".mediaFileProvider" as the authority, so the app must declare a provider with that exact
 * authority.
 */
package com.solvotec.web

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class ParUriCoroutine(
    private val context: Context,
    private val file: File,
) {

    fun run(): Uri {
        val authority = context.packageName + ".mediaFileProvider"
        return FileProvider.getUriForFile(context, authority, file)
    }
}
