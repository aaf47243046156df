/*
 * Binds a ConstraintLayout block of two images and seven text views, all required. bind runs nine
 * lookups in a fixed nested order, each only after the previous one succeeded. It returns a
 * binding holding every child or throws with the resource name of the first one missing. inflate
 * and inflateWithParent inflate the block's layout and delegate to bind, so these entry points
 * share the same checks.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ProfileFieldsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The two image fields are numbered in lookup order: imageView1 is the first id bind resolves
     * and imageView2 the second.
     */
    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    /**
     * textView1 to textView7 also follow bind's lookup order: textView1 is the third view found
     * overall, and textView7 comes from the last lookup of all.
     */
    @NonNull
    public final CommonTextView textView1;

    @NonNull
    public final CommonTextView textView2;

    @NonNull
    public final CommonTextView textView3;

    @NonNull
    public final CommonTextView textView4;

    @NonNull
    public final CommonTextView textView5;

    @NonNull
    public final CommonTextView textView6;

    @NonNull
    public final CommonTextView textView7;

    /**
     * Assigns the parameters straight to fields in declaration order with no checks; callers other
     * than bind must supply the views themselves.
     */
    public ProfileFieldsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull CommonTextView commonTextView, @NonNull CommonTextView commonTextView2, @NonNull CommonTextView commonTextView3, @NonNull CommonTextView commonTextView4, @NonNull CommonTextView commonTextView5, @NonNull CommonTextView commonTextView6, @NonNull CommonTextView commonTextView7) {
        this.rootView = constraintLayout;
        this.imageView1 = appCompatImageView;
        this.imageView2 = appCompatImageView2;
        this.textView1 = commonTextView;
        this.textView2 = commonTextView2;
        this.textView3 = commonTextView3;
        this.textView4 = commonTextView4;
        this.textView5 = commonTextView5;
        this.textView6 = commonTextView6;
        this.textView7 = commonTextView7;
    }

    @NonNull
    public static ProfileFieldsBinding bind(@NonNull View view) {
        // Lookups follow field order. id is updated before each one, so the exception names the
        // first child not found.
        int id = 2131297346;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = 2131297569;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = 2131298901;
                // Seven CommonTextView lookups follow. Because they share one type, swapping two
                // of them, or two constructor arguments, compiles but mislabels the fields.
                CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(view, id);
                if (commonTextView != null) {
                    id = 2131299236;
                    CommonTextView commonTextView2 = (CommonTextView) ViewBindings.findChildViewById(view, id);
                    if (commonTextView2 != null) {
                        // The last five text ids are one apart, but each is still looked up
                        // separately, so a missing one is reported by its own name.
                        id = 2131299339;
                        CommonTextView commonTextView3 = (CommonTextView) ViewBindings.findChildViewById(view, id);
                        if (commonTextView3 != null) {
                            id = 2131299340;
                            CommonTextView commonTextView4 = (CommonTextView) ViewBindings.findChildViewById(view, id);
                            if (commonTextView4 != null) {
                                id = 2131299341;
                                CommonTextView commonTextView5 = (CommonTextView) ViewBindings.findChildViewById(view, id);
                                if (commonTextView5 != null) {
                                    id = 2131299342;
                                    CommonTextView commonTextView6 = (CommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (commonTextView6 != null) {
                                        id = 2131299343;
                                        CommonTextView commonTextView7 = (CommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (commonTextView7 != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the root view is cast to ConstraintLayout
                                            // here.
                                            return new ProfileFieldsBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, commonTextView, commonTextView2, commonTextView3, commonTextView4, commonTextView5, commonTextView6, commonTextView7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with both images and the first two texts present but the third text missing, id
        // was last set to the fifth value. That resource is named, and the remaining four lookups
        // never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProfileFieldsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ProfileFieldsBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the same layout resource every time. Passing the parent with attachToRoot false
        // lets it supply layout parameters without adding the view yet.
        View inflate = layoutInflater.inflate(2131493137, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
