/*
 * Binds a frame root to ten children: a call video view, a video frame and a voice frame, the
 * avatars and icons for each mode, and two finished-state text views. The inflate overloads build
 * the tree from one layout resource and pass it to bind, which resolves every child in a fixed
 * order. A binding is only constructed once all ten are found; otherwise bind throws with the
 * first missing view's resource name. Fields are final, so a binding stays tied to the tree it was
 * built from.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.call.weight.CallVideoView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CallVideoBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CallVideoView callVideo;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final FrameLayout flVoice;

    @NonNull
    public final AppCompatImageView ivAvatarVideo;

    /**
     * Unlike the other image fields, this one is typed as CircleImageView. The layout must declare
     * that class at this id, or bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivAvatarVoice;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final AppCompatImageView ivVoiceType;

    @NonNull
    public final CommonTextView tvFinishedVideo;

    @NonNull
    public final CommonTextView tvFinishedVoice;

    /**
     * Stores the views exactly as passed. There are eleven arguments in total, and the order must
     * match the call inside bind.
     */
    public CallVideoBinding2(@NonNull FrameLayout rootView, @NonNull CallVideoView callVideo,
            @NonNull FrameLayout flVideo, @NonNull FrameLayout flVoice,
            @NonNull AppCompatImageView ivAvatarVideo, @NonNull CircleImageView ivAvatarVoice,
            @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
            @NonNull AppCompatImageView ivVoiceType, @NonNull CommonTextView tvFinishedVideo,
            @NonNull CommonTextView tvFinishedVoice) {
        this.rootView = rootView;
        this.callVideo = callVideo;
        this.flVideo = flVideo;
        this.flVoice = flVoice;
        this.ivAvatarVideo = ivAvatarVideo;
        this.ivAvatarVoice = ivAvatarVoice;
        this.image2 = image2;
        this.image3 = image3;
        this.ivVoiceType = ivVoiceType;
        this.tvFinishedVideo = tvFinishedVideo;
        this.tvFinishedVoice = tvFinishedVoice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallVideoBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, the root carries no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallVideoBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root, so root is always the layout's own top view, which
        // bind and the cast below both expect.
        View root = inflater.inflate(2131493023, parent, false);
        if (attachToParent) {
            // This is reached only when attachToParent is true, and it fails with
            // NullPointerException if parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallVideoBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296474;
            // The search covers only the root's descendants. A root that is not a ViewGroup yields
            // null, which ends binding at this first lookup.
            CallVideoView callVideo = ViewBindings.findChildViewById(rootView, id);
            if (callVideo == null) {
                break missingId;
            }

            id = 2131296982;
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = 2131296985;
            FrameLayout flVoice = ViewBindings.findChildViewById(rootView, id);
            if (flVoice == null) {
                break missingId;
            }

            id = 2131297300;
            AppCompatImageView ivAvatarVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarVideo == null) {
                break missingId;
            }

            id = 2131297302;
            // A view with this id that is not a CircleImageView throws ClassCastException here,
            // before the null check.
            CircleImageView ivAvatarVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarVoice == null) {
                break missingId;
            }

            id = 2131297359;
            AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131297360;
            AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            // ivVoiceType is looked up after both image fields, so if all three are missing, the
            // message names image2.
            id = 2131297801;
            AppCompatImageView ivVoiceType = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceType == null) {
                break missingId;
            }

            id = 2131299014;
            CommonTextView tvFinishedVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishedVideo == null) {
                break missingId;
            }

            id = 2131299015;
            CommonTextView tvFinishedVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishedVoice == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. A root that is not a FrameLayout still
            // fails at this cast.
            return new CallVideoBinding2((FrameLayout) rootView, callVideo, flVideo, flVoice, ivAvatarVideo,
                    ivAvatarVoice, image2, image3, ivVoiceType, tvFinishedVideo, tvFinishedVoice);
        }
        // The id kept from the last attempt is resolved to its resource name for the message, so
        // the text identifies the missing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
