package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.call.weight.CallVideoView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import i.N_2;
import i.P_2;

/**
 * Holds a FrameLayout root and ten required children, all final and set once in the constructor.
 */
public final class CallVideoBinding2 implements m1.a_2 {
    @N_2
    public final FrameLayout rootView;

    @N_2
    public final CallVideoView callVideo;

    @N_2
    public final FrameLayout flVideo;

    @N_2
    public final FrameLayout flVoice;

    @N_2
    public final AppCompatImageView ivAvatarVideo;

    @N_2
    public final CircleImageView ivAvatarVoice;

    @N_2
    public final AppCompatImageView image2;

    @N_2
    public final AppCompatImageView image3;

    @N_2
    public final AppCompatImageView ivVoiceType;

    @N_2
    public final CommonTextView tvFinishedVideo;

    @N_2
    public final CommonTextView tvFinishedVoice;

    public CallVideoBinding2(@N_2 FrameLayout rootView, @N_2 CallVideoView callVideo,
            @N_2 FrameLayout flVideo, @N_2 FrameLayout flVoice,
            @N_2 AppCompatImageView ivAvatarVideo, @N_2 CircleImageView ivAvatarVoice,
            @N_2 AppCompatImageView image2, @N_2 AppCompatImageView image3,
            @N_2 AppCompatImageView ivVoiceType, @N_2 CommonTextView tvFinishedVideo,
            @N_2 CommonTextView tvFinishedVoice) {
        // Stores arguments without checks; only bind guarantees every child was found.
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
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @N_2
    public static CallVideoBinding2 inflate(@N_2 LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    @N_2
    public static CallVideoBinding2 inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with false supplies XML layout params, while keeping the
        // returned view the root rather than parent. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(2131493023, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout containing all ten children. The first one absent ends in a
     * NullPointerException naming its resource.
     */
    @N_2
    public static CallVideoBinding2 bind(@N_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296474;
            CallVideoView callVideo = m1.b_2.a(rootView, id);
            if (callVideo == null) {
                break missingId;
            }

            // Same ID as content in CallMatchBinding. Changing that resource ID changes both
            // lookups.
            id = 2131296982;
            FrameLayout flVideo = m1.b_2.a(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = 2131296985;
            FrameLayout flVoice = m1.b_2.a(rootView, id);
            if (flVoice == null) {
                break missingId;
            }

            id = 2131297300;
            AppCompatImageView ivAvatarVideo = m1.b_2.a(rootView, id);
            if (ivAvatarVideo == null) {
                break missingId;
            }

            id = 2131297302;
            CircleImageView ivAvatarVoice = m1.b_2.a(rootView, id);
            if (ivAvatarVoice == null) {
                break missingId;
            }

            id = 2131297359;
            AppCompatImageView image2 = m1.b_2.a(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131297360;
            AppCompatImageView image3 = m1.b_2.a(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131297801;
            AppCompatImageView ivVoiceType = m1.b_2.a(rootView, id);
            if (ivVoiceType == null) {
                break missingId;
            }

            id = 2131299014;
            CommonTextView tvFinishedVideo = m1.b_2.a(rootView, id);
            if (tvFinishedVideo == null) {
                break missingId;
            }

            id = 2131299015;
            CommonTextView tvFinishedVoice = m1.b_2.a(rootView, id);
            if (tvFinishedVoice == null) {
                break missingId;
            }

            // Casting last means a missing child is reported ahead of a ClassCastException for a
            // root of the wrong type.
            return new CallVideoBinding2((FrameLayout) rootView, callVideo, flVideo, flVoice, ivAvatarVideo,
                    ivAvatarVoice, image2, image3, ivVoiceType, tvFinishedVideo, tvFinishedVoice);
        }
        // id holds the lookup that failed; the success path returns before this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
