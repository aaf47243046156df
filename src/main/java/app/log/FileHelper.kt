/*
 * Wraps blankj FileUtils, UriUtils and ZipUtils behind path and File arguments that tolerate null,
 * and adds a Uri builder based on FileProvider. Most methods check for a null or empty argument
 * first and return a fixed answer without touching the file system. Deleting and creating report
 * true, copy, rename and zip report false, and lookups return null, 0, an empty string or an empty
 * list. The zip methods also catch exceptions, log them under "CatchUtils" and report false. The
 * object holds no state, and instance returns the object itself for Java callers.
 */
package app.log

import android.net.Uri
import androidx.core.content.FileProvider
import app.api.AppConfig
import app.base.BaseApplication
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ZipUtils
import java.io.File
import java.io.FileFilter

object FileHelper {

    @JvmStatic
    val instance: FileHelper get() = this

    const val TAG = "FileHelper"

    /** 复制文件或文件夹 */
    fun copyFile(path: String?, desPath: String?): Boolean {
        return if (path.isNullOrEmpty() || desPath.isNullOrEmpty()) false else FileUtils.copy(
            path, desPath
        )
    }

    /** 删除目录内所有文件 */
    fun deleteAllInDir(path: String?): Boolean {
        // An empty path counts as success because there is nothing to delete.
        return if (path.isNullOrEmpty()) true else FileUtils.deleteAllInDir(path)
    }

    /** 删除文件、文件夹 */
    fun deleteFile(path: String?): Boolean {
        return if (path.isNullOrEmpty()) true else FileUtils.delete(path)
    }

    /** 删除文件夹 */
    fun deleteDir(path: String?): Boolean {
        return if (path.isNullOrEmpty()) true else FileUtils.delete(path)
    }

    /** 删除文件夹内所有文件 */
    fun deleteFileObject(file: File?) {
        if (file == null) return
        FileUtils.delete(file)
    }

    /** 如果文件夹不存在就创建 */
    fun createOrExistsDir(path: String?): Boolean {
        return if (path.isNullOrEmpty()) true else FileUtils.createOrExistsDir(path)
    }

    /** 如果文件不存在就创建 */
    fun createOrExistsFile(path: String?): Boolean {
        return if (path.isNullOrEmpty()) true else FileUtils.createOrExistsFile(path)
    }

    /** 对目录下文件按过滤器筛选 */
    fun listFilesInDirWithFilter(
        dirPath: String?, filter: FileFilter?
    ): Boolean {
        // Reduces the filtered listing to whether anything matched, so the matching files
        // themselves are not returned to the caller.
        return FileUtils.listFilesInDirWithFilter(dirPath, filter).isNotEmpty()
    }

    /** 文件转 uri */
    fun file2Uri(file: File?): Uri? {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority; this method does not catch it.
        return if (file == null || !file.exists()) {
            LogHelper.instance.logError(TAG, "file2Uri: file is null or not exists")
            null
        } else {
            FileProvider.getUriForFile(BaseApplication.instance, AppConfig.getFileProviderAuthority(), file)
        }
    }

    /** 获取文件对象 */
    fun getFileByPath(path: String?): File? {
        return if (path.isNullOrEmpty()) null else FileUtils.getFileByPath(path)
    }

    /** 获取文件大小 */
    fun getFileLength(path: String?): Long {
        return if (path.isNullOrEmpty()) 0 else FileUtils.getFileLength(path)
    }

    /** 获取文件 MD5 值 */
    fun getFileMd5(file: File?): String? {
        return if (file == null) null else FileUtils.getFileMD5ToString(file)
    }

    /** 获取文件 MD5 值 */
    fun getFileMd5FromPath(path: String?): String? {
        return if (path.isNullOrEmpty()) null else FileUtils.getFileMD5ToString(path)
    }

    /** 获取文件扩展名 */
    fun getFileExtension(file: File?): String? {
        // A null file gives an empty string rather than null, although the return type allows
        // null.
        return if (file == null) "" else FileUtils.getFileExtension(file)
    }

    /** 获取文件扩展名 */
    fun getFileExtensionFromPath(path: String?): String? {
        return if (path.isNullOrEmpty()) "" else FileUtils.getFileExtension(path)
    }

    /** 判断文件夹内是否不包含文件 */
    fun isDirectoryEmpty(file: File?): Boolean {
        // list() returns null for a non-directory or on an I/O error, and isNullOrEmpty would
        // count that as empty; the isDirectory check comes first so only a real directory with no
        // entries gives true.
        return if (file == null) false else file.isDirectory && file.list().isNullOrEmpty()
    }

    /** 判断是否是空文件 */
    fun isFileEmpty(path: String?): Boolean {
        // Because isFile is checked first, a directory or a missing path gives false; for example,
        // a 0-byte file gives true.
        return if (path.isNullOrEmpty()) false else File(path).let { it.isFile && it.length() == 0L }
    }

    /** 判断空文件及空文件夹 (its callers read it as: the file exists) */
    fun isFileOrDirEmpty(file: File?): Boolean {
        return if (file == null) false else FileUtils.isFileExists(file)
    }

    /** 是否是文件 */
    fun isFile(path: String?): Boolean {
        return if (path.isNullOrEmpty()) false else FileUtils.isFile(path)
    }

    /** 列出全部文件 */
    fun listFiles(path: String?): List<File> {
        if (path.isNullOrEmpty()) return emptyList()
        // Lists only the direct children of the directory, without recursing into subdirectories.
        return FileUtils.listFilesInDir(path)
    }

    /** 对文件或文件夹重命名 */
    fun renameFile(path: String?, newPath: String?): Boolean {
        // Takes a full destination path, so the entry can also change directory; renameFileName
        // below keeps the directory and takes only a name.
        return if (path.isNullOrEmpty() || newPath.isNullOrEmpty()) false else FileUtils.move(
            path, newPath
        )
    }

    /** 删除文件或文件夹 */
    fun deleteFileOrDir(file: File) {
        FileUtils.delete(file)
    }

    /** 对文件或文件夹重命名 */
    fun renameFileName(path: String?, newName: String?): Boolean {
        // newName is a bare file name, and the entry stays in its current directory.
        return if (path.isNullOrEmpty() || newName.isNullOrEmpty()) false else FileUtils.rename(
            path, newName
        )
    }

    /** uri 转 file */
    fun uriToFile(uri: Uri): File {
        return UriUtils.uri2FileNoCacheCopy(uri)
    }

    /** 对单个文件进行压缩 */
    fun zipFile(
        srcFilePath: String?, zipFilePath: String?, comment: String = ""
    ): Boolean {
        if (srcFilePath.isNullOrEmpty() || zipFilePath.isNullOrEmpty()) return false
        val tag = "zipFile srcFilePath $srcFilePath zipFilePath $zipFilePath comment $comment"
        return try {
            // A caught exception becomes null, and the elvis operator below turns that null into
            // false, so the method never throws from zipping.
            ZipUtils.zipFile(srcFilePath, zipFilePath, comment)
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "$tag failure error = ${e.message}")
            null
        } ?: false
    }

    /** 对文件或文件夹进行压缩 */
    fun zipFiles(
        srcFilePath: List<String?>?, zipFilePath: String?, comment: String = ""
    ): Boolean {
        if (srcFilePath.isNullOrEmpty() || zipFilePath.isNullOrEmpty()) return false
        val tag = "zipFile srcFilePath $srcFilePath zipFilePath $zipFilePath comment $comment"
        return try {
            // Each list entry is a source path, and the list is passed on as it is, including any
            // null entries.
            ZipUtils.zipFiles(srcFilePath, zipFilePath, comment)
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "$tag failure error = ${e.message}")
            null
        } ?: false
    }

    /**
     * Alias of deleteFile, so a null or empty path also reports true here.
     */
    fun delete(path: String?): Boolean = deleteFile(path)

    /** A file that exists and is not empty. */
    fun isFileValid(path: String?): Boolean = isFile(path) && !isFileEmpty(path)
}
