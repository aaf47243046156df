// Stand-in for SVGAPlayer's parser: answers with an empty SVGAVideoEntity for a source that exists; it parses and fetches nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;

public class SVGAParser {
    /** Told the result of a parse: onComplete with the entity, or onError on failure. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity item);

        void onError();
    }

    private static final SVGAParser SHARED = new SVGAParser();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    /** The shared parser. */
    public static SVGAParser shareParser() {
        return SHARED;
    }

    /** Sets the context that asset names are read with. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Parses an asset by name, or a file by path. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found = new File(name).exists();
        if (!found && context != null) {
            try {
                context.getAssets().open(name).close();
                found = true;
            } catch (Exception ignored) {
            }
        }
        answer(found ? name : null, callback);
    }

    /** Parses a file on the device. */
    public void y(String path, ParseCompletion callback) {
        answer(new File(path).exists() ? path : null, callback);
    }

    /** Parses the file at a URL (nothing is fetched). */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        answer(url.toString(), callback);
    }

    private void answer(String source, ParseCompletion callback) {
        main.post(() -> {
            if (source != null) callback.onComplete(new SVGAVideoEntity(source)); else callback.onError();
        });
    }
}
