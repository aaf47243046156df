package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

/**
 * Binds a layout whose root is a LinearLayout. contentLayout is that root itself, not a child.
 */
public final class ShadowItemBinding implements m1.a_2 {

    @i.N_2
    public final LinearLayout rootView;

    @i.N_2
    public final AppCompatImageView iconView;

    @i.N_2
    public final LinearLayout contentLayout;

    @i.N_2
    public final ShadowLayout shadowLayout;

    @i.N_2
    public final CommonTextView labelView;

    public ShadowItemBinding(@i.N_2 LinearLayout rootView, @i.N_2 AppCompatImageView iconView, @i.N_2 LinearLayout contentLayout, @i.N_2 ShadowLayout shadowLayout, @i.N_2 CommonTextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.shadowLayout = shadowLayout;
        this.labelView = labelView;
    }

    @i.N_2
    @Override
    public LinearLayout j() {
        return rootView;
    }

    @i.N_2
    public static ShadowItemBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static ShadowItemBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(2131493309, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static ShadowItemBinding bind(@i.N_2 View rootView) {
        // Holds the last id tried, so the message names the first view found missing.
        int id;
        missingId: {
            id = 2131297331;
            AppCompatImageView iconView = (AppCompatImageView) m1.b_2.a(rootView, id);
            if (iconView != null) {
                // No lookup is made for contentLayout because it is the root. If the root is not a
                // LinearLayout, the cast throws ClassCastException here, before shadowLayout and
                // labelView are checked.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = 2131298455;
                ShadowLayout shadowLayout = (ShadowLayout) m1.b_2.a(rootView, id);
                if (shadowLayout != null) {
                    id = 2131298860;
                    CommonTextView labelView = (CommonTextView) m1.b_2.a(rootView, id);
                    if (labelView != null) {
                        return new ShadowItemBinding((LinearLayout) rootView, iconView, contentLayout, shadowLayout, labelView);
                    }
                }
                // Any null after iconView lands here, with id still set to the failed lookup.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
