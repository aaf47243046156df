/*
 * Reports whether the path names a file, through FileHelper.isFile.
 */
package com.solvotec.chat.family.container

import app.log.FileHelper

// 检查是否有文件 是否存在
fun checkFileExists(filePath: String) : Boolean {
    return FileHelper.isFile(filePath)
}
