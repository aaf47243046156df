/*
 * Binds a ConstraintLayout-rooted layout with a CommonToolbarView, an AppCompatEditText, two image
 * views, three AppCompatTextViews and a plain View. inflate builds the layout from its resource
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind resolves
 * the eight children in one fixed order through nested null checks. The first missing one
 * short-circuits the rest and its resource name goes into a NullPointerException; on success every
 * field is non-null.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

public final class ToolbarSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonToolbarView toolbar;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final AppCompatImageView ivDeleteInput;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final AppCompatTextView tvNext;
    @NonNull
    public final AppCompatTextView tvRegionCode;
    @NonNull
    public final AppCompatTextView thirdTextView;
    @NonNull
    public final View view;

    /**
     * Parameters map to fields by position, and the two image views and the three text views each
     * share a type. Swapping arguments in bind would still compile but wire the wrong views to
     * ivDeleteInput, secondImageView, tvNext, tvRegionCode or thirdTextView.
     */
    public ToolbarSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CommonToolbarView commonToolbarView, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull View view) {
        this.root = constraintLayout;
        this.toolbar = commonToolbarView;
        this.etPhone = appCompatEditText;
        this.ivDeleteInput = appCompatImageView;
        this.secondImageView = appCompatImageView2;
        this.tvNext = appCompatTextView;
        this.tvRegionCode = appCompatTextView2;
        this.thirdTextView = appCompatTextView3;
        this.view = view;
    }

    @NonNull
    public static ToolbarSearchBinding bind(@NonNull View rootView) {
        int missingId;
        // The order of these checks decides the reported ID: if both the edit text and the final
        // View are missing, only the edit text's ID appears in the exception, since the later
        // lookups never run.
        CommonToolbarView commonToolbarView = (CommonToolbarView) ViewBindings.findChildViewById(rootView, 2131296733);
        if (commonToolbarView != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131296903);
            if (appCompatEditText != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297393);
                if (appCompatImageView != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297646);
                    if (appCompatImageView2 != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299242);
                        if (appCompatTextView != null) {
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299320);
                            if (appCompatTextView2 != null) {
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299371);
                                if (appCompatTextView3 != null) {
                                    // The last child is fetched as a plain View with no cast, so
                                    // any view type with this ID satisfies the check.
                                    View view = ViewBindings.findChildViewById(rootView, 2131299777);
                                    if (view != null) {
                                        // The root is cast rather than looked up; a root that is
                                        // not a ConstraintLayout throws ClassCastException here.
                                        return new ToolbarSearchBinding((ConstraintLayout) rootView, commonToolbarView, appCompatEditText, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, appCompatTextView3, view);
                                    }
                                    missingId = 2131299777;
                                } else {
                                    missingId = 2131299371;
                                }
                            } else {
                                missingId = 2131299320;
                            }
                        } else {
                            missingId = 2131299242;
                        }
                    } else {
                        missingId = 2131297646;
                    }
                } else {
                    missingId = 2131297393;
                }
            } else {
                missingId = 2131296903;
            }
        } else {
            missingId = 2131296733;
        }
        // Every branch that reaches this line has assigned missingId, because each else sets it
        // and the only other exit returns.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut for no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps bind working on the inflated root; a manual addView follows
        // only when attachToParent is true and then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131492898, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
