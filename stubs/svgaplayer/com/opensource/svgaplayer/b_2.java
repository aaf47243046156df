// Stand-in for SVGAPlayer's parser (the name the code gives it): answers with an empty SVGAVideoEntity for a source that exists; it parses and fetches nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;

public class b_2 {
    /** Told the result of a parse: b with the entity, or a on failure. */
    public interface c_2 {
        void b(SVGAVideoEntity item);

        void a();
    }

    private static final b_2 SHARED = new b_2();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    /** The shared parser. */
    public static b_2 d() {
        return SHARED;
    }

    /** Sets the context that asset names are read with. */
    public void T(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Parses an asset by name, or a file by path. */
    public void u(String name, c_2 callback) {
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
    public void y(String path, c_2 callback) {
        answer(new File(path).exists() ? path : null, callback);
    }

    /** Parses the file at a URL (nothing is fetched). */
    public void L(URL url, c_2 callback) {
        answer(url.toString(), callback);
    }

    private void answer(String source, c_2 callback) {
        main.post(() -> {
            if (source != null) callback.b(new SVGAVideoEntity(source)); else callback.a();
        });
    }
}
