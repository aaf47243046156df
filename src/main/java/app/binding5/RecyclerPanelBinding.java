/*
 * Binds a LinearLayout panel with two icon text views, a badge image and a RecyclerView, all
 * required. bind resolves them in a fixed nested order and throws, naming the first missing id.
 * The inflate methods inflate the panel layout and pass it to bind. The RecyclerView is only
 * exposed here; its adapter and layout manager are left to the code that uses the binding.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconTextView itvApplyNumV2;

    @NonNull
    public final IconTextView itvMemberNumV2;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final RecyclerView rvNewMember;

    /**
     * The parameter order is the two icon texts, then the badge, then the list; bind passes the
     * first icon text it finds as itvApplyNumV2.
     */
    public RecyclerPanelBinding(@NonNull LinearLayout linearLayout, @NonNull IconTextView iconTextView, @NonNull IconTextView itvMemberNumV2, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView rvNewMember) {
        this.rootView = linearLayout;
        this.itvApplyNumV2 = iconTextView;
        this.itvMemberNumV2 = itvMemberNumV2;
        this.badgeImage = appCompatImageView;
        this.rvNewMember = rvNewMember;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View view) {
        // id tracks the id under lookup. The exception therefore reports the first missing child,
        // in this order.
        int id = 2131297133;
        IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(view, id);
        if (iconTextView != null) {
            id = 2131297191;
            // Both icon texts share a type. Swapping these two lookups compiles but exchanges
            // itvApplyNumV2 and itvMemberNumV2.
            IconTextView itvMemberNumV2 = (IconTextView) ViewBindings.findChildViewById(view, id);
            if (itvMemberNumV2 != null) {
                id = 2131297334;
                // Looked up only after both icon texts resolved. If this lookup fails, id stays at
                // the third value and the list lookup never runs.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = 2131298312;
                    RecyclerView rvNewMember = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvNewMember != null) {
                        // All four children were found. The root is cast to LinearLayout, which
                        // fails with ClassCastException for any other root type.
                        return new RecyclerPanelBinding((LinearLayout) view, iconTextView, itvMemberNumV2, appCompatImageView, rvNewMember);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static RecyclerPanelBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, the panel is added to viewGroup with the layout parameters
        // generated during inflation; viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(2131493568, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
