// Stand-in for SVGAPlayer: a parsed animation; this stand-in parses nothing, so it has no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public int getFrames() {
        return 0;
    }
}
