/*
 * Binds a FrameLayout-rooted panel: an AppCompatImageView, four CommonTextViews, a plain View, and
 * two TextViews named countText and tipText. bind resolves the first six children in a fixed order
 * by numeric ID and throws on the first one missing. The constructor then finds countText and
 * tipText on the root through R.id and throws if either is absent. Thus a successfully built
 * instance has all eight view fields non-null.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class StatsPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final CommonTextView tvCancel;
    @NonNull
    public final CommonTextView tvRestoreDefault;
    @NonNull
    public final CommonTextView thirdTextView;
    @NonNull
    public final CommonTextView fourthTextView;
    @NonNull
    public final View viewSelectFromAlbum;


    @androidx.annotation.NonNull
    public final android.widget.TextView countText;

    @androidx.annotation.NonNull
    public final android.widget.TextView tipText;
    /**
     * countText and tipText are searched with findViewById on the root, which also matches the
     * root itself, whereas the other six come from child lookups in bind. Both are checked,
     * countText first, before any other field is set.
     */
    public StatsPanelBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull CommonTextView commonTextView, @NonNull CommonTextView commonTextView2, @NonNull CommonTextView commonTextView3, @NonNull CommonTextView commonTextView4, @NonNull View viewSelectFromAlbum) {
        // Both are cast to TextView, so a view with one of these IDs that is not a TextView throws
        // ClassCastException here.
        this.countText = (android.widget.TextView) frameLayout.findViewById(R.id.countText);
        this.tipText = (android.widget.TextView) frameLayout.findViewById(R.id.tipText);
        if (this.countText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(frameLayout.getResources().getResourceName(R.id.countText)));
        }
        if (this.tipText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(frameLayout.getResources().getResourceName(R.id.tipText)));
        }
        this.root = frameLayout;
        this.imageView = appCompatImageView;
        this.tvCancel = commonTextView;
        this.tvRestoreDefault = commonTextView2;
        this.thirdTextView = commonTextView3;
        this.fourthTextView = commonTextView4;
        this.viewSelectFromAlbum = viewSelectFromAlbum;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View rootView) {
        int missingId;
        // Lookup order sets which ID is reported when several are missing: the image view first,
        // then the four text views, then viewSelectFromAlbum.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297788);
        if (appCompatImageView != null) {
            CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131298858);
            if (commonTextView != null) {
                CommonTextView commonTextView2 = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299405);
                if (commonTextView2 != null) {
                    CommonTextView commonTextView3 = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299445);
                    if (commonTextView3 != null) {
                        CommonTextView commonTextView4 = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299539);
                        if (commonTextView4 != null) {
                            View viewSelectFromAlbum = ViewBindings.findChildViewById(rootView, 2131299806);
                            if (viewSelectFromAlbum != null) {
                                // Both the cast to FrameLayout and the constructor's own checks
                                // can still fail after all six lookups succeed.
                                return new StatsPanelBinding((FrameLayout) rootView, appCompatImageView, commonTextView, commonTextView2, commonTextView3, commonTextView4, viewSelectFromAlbum);
                            }
                            missingId = 2131299806;
                        } else {
                            missingId = 2131299539;
                        }
                    } else {
                        missingId = 2131299445;
                    }
                } else {
                    missingId = 2131299405;
                }
            } else {
                missingId = 2131298858;
            }
        } else {
            missingId = 2131297788;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passed false so bind gets the inflated root instead of the parent; the view is added to
        // viewGroup only when attachToParent is true, which then needs viewGroup non-null.
        View inflate = layoutInflater.inflate(2131493111, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
