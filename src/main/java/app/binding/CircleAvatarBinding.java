package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

// Binding for R.layout.circle_avatar.
public final class CircleAvatarBinding implements a_2 {
    @N_2
    public final LinearLayout rootView;
    @N_2
    public final CircleImageView avatarFirst;
    @N_2
    public final CircleImageView avatarSecond;
    @N_2
    public final LinearLayout contentLayout;
    @N_2
    public final ShadowLayout shadowLayout;
    @N_2
    public final CommonTextView nameText;
    @N_2
    public final CommonTextView infoText;

    public CircleAvatarBinding(@N_2 LinearLayout rootView,
                               @N_2 CircleImageView avatarFirst,
                               @N_2 CircleImageView avatarSecond,
                               @N_2 LinearLayout contentLayout,
                               @N_2 ShadowLayout shadowLayout,
                               @N_2 CommonTextView nameText,
                               @N_2 CommonTextView infoText) {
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
    @N_2
    public LinearLayout j() {
        return rootView;
    }

    @N_2
    public static CircleAvatarBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static CircleAvatarBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.circle_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static CircleAvatarBinding bind(@N_2 View rootView) {
        // Checks run in this order, so only the first missing ID among the four lookups is
        // reported.
        CircleImageView avatarFirst = (CircleImageView) b_2.a(rootView, R.id.avatar_first);
        if (avatarFirst == null) {
            throw missingId(rootView, R.id.avatar_first);
        }

        CircleImageView avatarSecond = (CircleImageView) b_2.a(rootView, R.id.avatar_second);
        if (avatarSecond == null) {
            throw missingId(rootView, R.id.avatar_second);
        }

        // contentLayout is not looked up by ID. It is the root cast to LinearLayout, so rootView
        // and contentLayout are always the same object. The cast comes after the avatar lookups,
        // so a missing avatar is reported before a wrong root type.
        LinearLayout contentLayout = (LinearLayout) rootView;

        ShadowLayout shadowLayout = (ShadowLayout) b_2.a(rootView, R.id.shadow_layout);
        if (shadowLayout == null) {
            throw missingId(rootView, R.id.shadow_layout);
        }

        CommonTextView nameText = (CommonTextView) b_2.a(rootView, R.id.name_text);
        if (nameText == null) {
            throw missingId(rootView, R.id.name_text);
        }

        CommonTextView infoText = (CommonTextView) b_2.a(rootView, R.id.info_text);
        if (infoText == null) {
            throw missingId(rootView, R.id.info_text);
        }

        return new CircleAvatarBinding(contentLayout, avatarFirst, avatarSecond, contentLayout, shadowLayout, nameText, infoText);
    }

    @N_2
    private static NullPointerException missingId(@N_2 View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an id absent from rootView's
        // resources, replacing the intended message.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
