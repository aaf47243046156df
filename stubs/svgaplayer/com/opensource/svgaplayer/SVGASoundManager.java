// Stand-in for SVGAPlayer's sound manager: keeps the volume; no sound is played.
package com.opensource.svgaplayer;

public final class SVGASoundManager {
    private static boolean ready;
    private static float volume = 1f;

    private SVGASoundManager() {
    }

    /** Sets the sound manager up. */
    public static void init() {
        ready = true;
    }

    public static void setVolume(float volume) {
        SVGASoundManager.volume = volume;
    }

    /** Releases the sound manager. */
    public static void release() {
        ready = false;
    }
}
