/*
 * Inflates or wraps the call video layout and finds its views. inflate builds the layout and
 * passes its root to bind. bind looks up the two avatar images and the video frame by id and
 * stores them in final fields. The root must be a FrameLayout, because bind casts it, and getRoot
 * returns that same view. The lookups run in a fixed order, and the first id not found is named in
 * the exception.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of the call_video_view layout that CallVideoView shows: the video frame over two avatar images. */
public final class CallVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivBgAvatar;

    @NonNull
    public final AppCompatImageView ivCoverAvatar;

    @NonNull
    public final FrameLayout videoContainer;

    private CallVideoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBgAvatar,
                             @NonNull AppCompatImageView ivCoverAvatar, @NonNull FrameLayout videoContainer) {
        this.rootView = rootView;
        this.ivBgAvatar = ivBgAvatar;
        this.ivCoverAvatar = ivCoverAvatar;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attaching off and added by hand only when asked. This way,
        // parent can serve only to supply layout params.
        View root = inflater.inflate(R.layout.call_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallVideoBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception names the view that was missing.
        int id = R.id.iv_bg_avatar;
        AppCompatImageView ivBgAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivBgAvatar != null) {
            id = R.id.iv_cover_avatar;
            AppCompatImageView ivCoverAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverAvatar != null) {
                id = R.id.video_container;
                FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
                if (videoContainer != null) {
                    return new CallVideoBinding((FrameLayout) rootView, ivBgAvatar, ivCoverAvatar, videoContainer);
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
