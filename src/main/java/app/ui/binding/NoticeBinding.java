/*
 * Binds a layout whose root is a ShadowLayout containing one IconTextView; inflate builds it and
 * bind looks up the text view, throwing with the view's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class NoticeBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;
    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ShadowLayout slNotice;
    @NonNull
    public final IconTextView tvNotice;

    public NoticeBinding(@NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout shadowLayout2, @NonNull IconTextView iconTextView) {
        this.rootView = shadowLayout;
        this.slNotice = shadowLayout2;
        this.tvNotice = iconTextView;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is the returned view; addView attaches it
        // afterwards when asked, which needs a non-null parent.
        View inflate = layoutInflater.inflate(2131493741, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // The root view doubles as the notice container; only the text view is looked up.
    @NonNull
    public static NoticeBinding bind(@NonNull View view) {
        // Cast before the lookup, so a root of another class fails with ClassCastException before
        // tvNotice is checked.
        ShadowLayout shadowLayout = (ShadowLayout) view;
        int id = R.id.tvNotice;
        IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(view, R.id.tvNotice);
        if (iconTextView != null) {
            return new NoticeBinding(shadowLayout, shadowLayout, iconTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
