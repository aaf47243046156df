// Stand-in for libpag: an image put into a PAG file's placeholder.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;
    private int scaleMode = PAGScaleMode.LetterBox;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }

    public Bitmap getBitmap() { return bitmap; }
    public int getScaleMode() { return scaleMode; }
    public void setScaleMode(int scaleMode) { this.scaleMode = scaleMode; }
}
