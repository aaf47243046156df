/*
 * Wraps an inflated circle_avatar layout whose LinearLayout root holds two circular avatar images,
 * a ShadowLayout and two text views. Both inflate overloads end in bind, which checks each
 * required child ID in order and throws through missingId at the first one absent. bind then
 * builds the binding, which keeps only these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

// Binding for R.layout.circle_avatar.
public final class CircleAvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CircleImageView avatarFirst;
    @NonNull
    public final CircleImageView avatarSecond;
    /**
     * Same object as rootView: bind uses the cast root for both.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final CommonTextView nameText;
    @NonNull
    public final CommonTextView infoText;

    public CircleAvatarBinding(@NonNull LinearLayout rootView,
                               @NonNull CircleImageView avatarFirst,
                               @NonNull CircleImageView avatarSecond,
                               @NonNull LinearLayout contentLayout,
                               @NonNull ShadowLayout shadowLayout,
                               @NonNull CommonTextView nameText,
                               @NonNull CommonTextView infoText) {
        this.rootView = rootView;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.contentLayout = contentLayout;
        this.shadowLayout = shadowLayout;
        this.nameText = nameText;
        this.infoText = infoText;
    }

    // Returns the root view of the inflated layout.
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.circle_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleAvatarBinding bind(@NonNull View rootView) {
        CircleImageView avatarFirst = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_first);
        if (avatarFirst == null) {
            throw missingId(rootView, R.id.avatar_first);
        }

        CircleImageView avatarSecond = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_second);
        if (avatarSecond == null) {
            throw missingId(rootView, R.id.avatar_second);
        }

        // The root is cast rather than looked up. The cast sits after the two avatar lookups, so a
        // missing avatar is reported before a wrong root type would raise ClassCastException.
        LinearLayout contentLayout = (LinearLayout) rootView;

        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.shadow_layout);
        if (shadowLayout == null) {
            throw missingId(rootView, R.id.shadow_layout);
        }

        CommonTextView nameText = (CommonTextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            throw missingId(rootView, R.id.name_text);
        }

        CommonTextView infoText = (CommonTextView) ViewBindings.findChildViewById(rootView, R.id.info_text);
        if (infoText == null) {
            throw missingId(rootView, R.id.info_text);
        }

        // contentLayout is passed twice, filling both rootView and contentLayout.
        return new CircleAvatarBinding(contentLayout, avatarFirst, avatarSecond, contentLayout, shadowLayout, nameText, infoText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // The message carries the full resource name, e.g. "Missing required view with ID:
        // <package>:id/avatar_first".
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
