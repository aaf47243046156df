/*
 * Reports whether FileHelper finds a regular file at path.
 */
package app.media

import app.log.FileHelper

suspend fun fileExistCheck(path: String) = FileHelper.isFile(path)
