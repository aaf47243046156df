// Stand-in for SVGAPlayer's cache: keeps the context it is set up with; nothing is cached.
package com.opensource.svgaplayer;

import android.content.Context;

public final class SVGACache {
    private static Context context;

    private SVGACache() {
    }

    /** Sets the cache up. */
    public static void onCreate(Context context) {
        SVGACache.context = context.getApplicationContext();
    }
}
