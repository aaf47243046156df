/*
 * Describes one plugin as a pair of files: a source file whose text should read "version#####tag",
 * and a target file. load parses that text, resolves the target from the version when none was
 * given, and checks the tag against the target through BaseItemAdapter. Under some API 34
 * conditions it also makes the target read-only. verify then makes sure two given destination
 * files hold the same pair, copying each one that is a different file.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

class PluginRecord {
    public final File sourceFile;
    /**
     * Not final: load fills it from the parsed version when the one-argument constructor left it
     * null.
     */
    public File targetFile;
    public String content;
    public String tag;
    public int version;

    public PluginRecord(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    public PluginRecord(File targetFile, File sourceFile) {
        this.targetFile = targetFile;
        this.sourceFile = sourceFile;
    }

    public File getTargetFile() {
        return targetFile;
    }

    /**
     * Any exception, missing source, empty text or failed check gives false. content is stored
     * before parsing, but tag and version are set only after the match passes.
     */
    public boolean load(Context context, boolean z) {
        try {
            if (sourceFile.exists()) {
                content = CoroutineLauncher.readFile(sourceFile);
                if (!TextUtils.isEmpty(content)) {
                    // 内容格式：版本号#####标记
                    String[] split = content.split("#####");
                    // e.g. "12#####abc" gives version 12 and tag "abc"; text without the
                    // separator, or with it twice, fails here, and a non-numeric version becomes
                    // 0.
                    if (split.length != 2) {
                        return false;
                    }
                    String str = split[1];
                    int parseVersion = parseVersion(split[0], 0);
                    if (targetFile == null) {
                        targetFile = CoroutineLauncher.getPluginFile(context, parseVersion);
                    }
                    if (!BaseItemAdapter.getInstance().matches(str, targetFile)) {
                        return false;
                    }
                    tag = str;
                    version = parseVersion;
                    if (Build.VERSION.SDK_INT >= 34) {
                        if (context == null || context.getApplicationInfo() == null) {
                            return true;
                        }
                        // Only when both device and app are at API 34 or above and z is true: a
                        // writable or executable target is made read-only, otherwise it must be
                        // readable.
                        if (context.getApplicationInfo().targetSdkVersion >= 34 && z) {
                            if (targetFile.canWrite() || targetFile.canExecute()) {
                                return targetFile.setReadOnly();
                            }
                            return targetFile.canRead();
                        }
                    }
                    return true;
                }
                return false;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public boolean verify(File file, File file2, Context context) {
        if (file == null || file2 == null) {
            return false;
        }
        return (file.equals(targetFile) || CoroutineLauncher.copyFile(targetFile, file, context, true)) && (file2.equals(sourceFile) || CoroutineLauncher.copyFile(sourceFile, file2, context, false));
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public int getVersion() {
        return version;
    }

    public final int parseVersion(String str, int i) {
        try {
            return Integer.parseInt(str);
        } catch (Throwable th) {
            return i;
        }
    }
}
