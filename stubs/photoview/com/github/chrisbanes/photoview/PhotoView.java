// Stand-in for PhotoView: an ImageView that keeps its zoom limit and reports taps on the photo; no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float maximumScale = 3f;
    private float minimumScale = 1f;
    private float scale = 1f;
    private OnPhotoTapListener photoTap;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (photoTap != null) photoTap.onPhotoTap(this, 0.5f, 0.5f);
        });
    }

    public float getMaximumScale() { return maximumScale; }
    public void setMaximumScale(float maximumScale) { this.maximumScale = maximumScale; }
    public float getMinimumScale() { return minimumScale; }
    public void setMinimumScale(float minimumScale) { this.minimumScale = minimumScale; }
    public float getScale() { return scale; }
    /** Records the zoom; the stand-in draws the photo unscaled. */
    public void setScale(float scale) { this.scale = scale; }
    public void setOnPhotoTapListener(OnPhotoTapListener listener) { photoTap = listener; }
}
