/*
 * Binds a ConstraintLayout-rooted layout in two stages. bind looks up eight descendants by ID,
 * checks that four more views named through R.id are present, and then passes the eight it found
 * to the constructor. The constructor finds those four extra views again itself, using
 * findViewById on the root. An instance built through bind therefore has all thirteen fields set,
 * while a caller using the constructor directly gets whatever findViewById returns for the extra
 * four.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Binding for a ConstraintLayout root with a Flow helper, an icon, four textFour views and two plain
 * View dividers, all required.
 */
public final class FlowTextBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View divider4;
    @NonNull
    public final Flow flow;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonTextView textFour;
    @NonNull
    public final CommonTextView textOne;
    @NonNull
    public final CommonTextView textThree;
    @NonNull
    public final CommonTextView textTwo;


    /**
     * Set by the constructor rather than passed in; like ivPrivilege, titleView and tvCheck, it is
     * looked up from the root at construction time.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPrivilege;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvCheck;
    /**
     * The four extra fields are filled first, from root.findViewById, which searches the root and
     * its descendants. findViewById returns null when nothing matches, and the constructor does no
     * check of its own, so the non-null guarantee for these four comes from the check in bind. A
     * view of the wrong class under one of these IDs throws ClassCastException here.
     */
    public FlowTextBinding(@NonNull ConstraintLayout root, @NonNull Flow flow, @NonNull AppCompatImageView icon, @NonNull CommonTextView textFour, @NonNull CommonTextView textOne, @NonNull CommonTextView textThree, @NonNull CommonTextView textTwo, @NonNull View divider, @NonNull View divider4) {
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) root.findViewById(R.id.image_view);
        this.ivPrivilege = (androidx.appcompat.widget.AppCompatImageView) root.findViewById(R.id.iv_privilege);
        this.titleView = (android.widget.TextView) root.findViewById(R.id.title_view);
        this.tvCheck = (android.widget.TextView) root.findViewById(R.id.tv_check);
        this.root = root;
        this.flow = flow;
        this.icon = icon;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.divider = divider;
        this.divider4 = divider4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FlowTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout root rather than the parent, so bind
        // receives the tree it expects.
        View root = inflater.inflate(2131493103, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent has to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowTextBinding bind(@NonNull View rootView) {
        // missingId follows the lookup order flow, icon, textFour, textOne, textThree, textTwo,
        // divider, divider4, so a missing view is reported by the first absent ID in that order.
        int missingId = 2131296511;
        Flow flow = (Flow) ViewBindings.findChildViewById(rootView, 2131296511);
        if (flow != null) {
            missingId = 2131297621;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297621);
            if (icon != null) {
                missingId = 2131298871;
                CommonTextView textFour = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131298871);
                if (textFour != null) {
                    missingId = 2131299330;
                    CommonTextView textOne = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299330);
                    if (textOne != null) {
                        missingId = 2131299333;
                        CommonTextView textThree = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299333);
                        if (textThree != null) {
                            missingId = 2131299539;
                            CommonTextView textTwo = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299539);
                            if (textTwo != null) {
                                missingId = 2131299729;
                                View divider = ViewBindings.findChildViewById(rootView, 2131299729);
                                if (divider != null) {
                                    missingId = 2131299730;
                                    View divider4 = ViewBindings.findChildViewById(rootView, 2131299730);
                                    if (divider4 != null) {
                                        // The constructor finds these four itself; they are required too.
                                        for (int id : new int[] {R.id.image_view, R.id.iv_privilege, R.id.title_view, R.id.tv_check}) {
                                            if (ViewBindings.findChildViewById(rootView, id) == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                            }
                                        }
                                        // Reached only after all twelve descendant lookups
                                        // succeed; the constructor then repeats the four extra
                                        // lookups against the same tree.
                                        return new FlowTextBinding((ConstraintLayout) rootView, flow, icon, textFour, textOne, textThree, textTwo, divider, divider4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers only the eight nested lookups; the four extra views throw from inside the loop
        // above, using the same message format.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
