// Stand-in for the IM SDK message element base; elements chain through nextElem.
package com.tencent.imsdk.v2;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class V2TIMElem {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    V2TIMElem nextElem;

    public V2TIMElem getNextElem() { return nextElem; }

    /** Chains [elem] after the last element of this chain. */
    public void appendElem(V2TIMElem elem) {
        V2TIMElem last = this;
        while (last.nextElem != null) last = last.nextElem;
        last.nextElem = elem;
    }

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() { return currentSize; }
        public long getTotalSize() { return totalSize; }
    }

    /** The relay keeps the sender's file as the stored copy: a download copies it to [dest]. */
    static void copyTo(String source, String dest, V2TIMDownloadCallback callback) {
        try {
            File src = new File(source == null ? "" : source);
            if (!src.isFile() || dest == null || dest.isEmpty()) {
                if (callback != null) callback.onError(6017, "file not found: " + source);
                return;
            }
            File out = new File(dest);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Files.copy(src.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (callback != null) {
                // Progress is reported once, as complete, after the copy has finished, where the
                // real SDK reports progress while the download runs.
                callback.onProgress(new V2ProgressInfo(src.length(), src.length()));
                callback.onSuccess();
            }
        } catch (Exception e) {
            if (callback != null) callback.onError(6017, e.getMessage());
        }
    }

    static String urlOf(String path) {
        return new File(path == null ? "" : path).toURI().toString();
    }
}
