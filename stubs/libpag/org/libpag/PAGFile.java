// Stand-in for libpag (a native renderer): a PAG file known by its path, holding replaced texts and images; it has no frames to draw.
package org.libpag;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAGFile {
    /** Told the file loaded, or null when it could not be. */
    public interface LoadListener {
        void onLoad(PAGFile pagFile);
    }

    private final String path;
    private final Map<Integer, PAGImage> images = new HashMap<>();
    private final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).exists() ? new PAGFile(path) : null;
    }

    static void loadAsync(String path, LoadListener listener) {
        PAGFile file = Load(path);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoad(file));
    }

    public String path() { return path; }
    public int numImages() { return images.size(); }
    public int numTexts() { return texts.size(); }

    public PAGText getTextData(int index) {
        PAGText t = texts.get(index);
        return t == null ? new PAGText() : t;
    }

    public void replaceText(int index, PAGText text) { texts.put(index, text); }
    public void replaceImage(int index, PAGImage image) { images.put(index, image); }
}
