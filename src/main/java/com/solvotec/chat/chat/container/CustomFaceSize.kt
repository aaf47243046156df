/*
 * Returns the image size that ImageHelper reports for the given file path.
 */
package com.solvotec.chat.chat.container

import app.util2.ImageHelper

fun customFaceSize(path: String) =
    ImageHelper.getImageSizeFromPath(path)
