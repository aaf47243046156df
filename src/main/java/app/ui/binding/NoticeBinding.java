package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class NoticeBinding implements a_2 {
    @N_2
    public final ShadowLayout rootView;
    @N_2
    public final ShadowLayout slNotice;
    @N_2
    public final IconTextView tvNotice;

    /**
     * bind passes one instance for both rootView and slNotice, so they are the same view.
     */
    public NoticeBinding(@N_2 ShadowLayout shadowLayout, @N_2 ShadowLayout shadowLayout2, @N_2 IconTextView iconTextView) {
        this.rootView = shadowLayout;
        this.slNotice = shadowLayout2;
        this.tvNotice = iconTextView;
    }

    @Override
    @N_2
    public ShadowLayout j() {
        return this.rootView;
    }

    @N_2
    public static NoticeBinding inflate(@N_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @N_2
    public static NoticeBinding inflate(@N_2 LayoutInflater layoutInflater, @P_2 ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493741, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // The root view doubles as the notice container; only the text view is looked up.
    @N_2
    public static NoticeBinding bind(@N_2 View view) {
        // The cast runs before the lookup. A root that is not a ShadowLayout fails with
        // ClassCastException even when tvNotice is present.
        ShadowLayout shadowLayout = (ShadowLayout) view;
        int id = R.id.tvNotice;
        IconTextView iconTextView = (IconTextView) b_2.a(view, R.id.tvNotice);
        if (iconTextView != null) {
            return new NoticeBinding(shadowLayout, shadowLayout, iconTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
