/*
 * Gives typed, final access to a FrameLayout-rooted view tree and sixteen required descendants: an
 * icon text view, three images, a RecyclerView, two ShadowLayout cards and nine CommonTextViews.
 * inflate and inflateWithParent inflate the layout and pass its root to bind, which is also the
 * entry point for a tree inflated elsewhere. bind resolves the descendants by fixed IDs one after
 * another. It either builds the binding with all sixteen or throws a NullPointerException naming
 * the first ID it failed to resolve.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set exactly once by the constructor, and nothing here queries the tree
 * again, so the references stay as they were bound even if the hierarchy changes later.
 */
public final class IndicatorListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShadowLayout cardFirst;

    @NonNull
    public final ShadowLayout cardSecond;

    @NonNull
    public final CommonTextView textFirst;

    @NonNull
    public final CommonTextView textSecond;

    @NonNull
    public final CommonTextView textThird;

    @NonNull
    public final CommonTextView textFourth;

    @NonNull
    public final CommonTextView textFifth;

    @NonNull
    public final CommonTextView textSixth;

    @NonNull
    public final CommonTextView textSeventh;

    @NonNull
    public final CommonTextView textEighth;

    @NonNull
    public final CommonTextView textNinth;

    /**
     * Assigns the seventeen references without validation; instances built through bind are the
     * ones guaranteed to carry no nulls.
     */
    public IndicatorListBinding(@NonNull FrameLayout rootView, @NonNull IconTextView iconText,
                                @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
                                @NonNull AppCompatImageView imageThird, @NonNull RecyclerView recyclerView,
                                @NonNull ShadowLayout cardFirst, @NonNull ShadowLayout cardSecond,
                                @NonNull CommonTextView textFirst, @NonNull CommonTextView textSecond,
                                @NonNull CommonTextView textThird, @NonNull CommonTextView textFourth,
                                @NonNull CommonTextView textFifth, @NonNull CommonTextView textSixth,
                                @NonNull CommonTextView textSeventh, @NonNull CommonTextView textEighth,
                                @NonNull CommonTextView textNinth) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.recyclerView = recyclerView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflateWithParent with no parent and no attachment. With no parent the inflater
     * has nothing to build layout params from, so the root element's layout_ attributes are
     * dropped and the caller must supply params when adding the root.
     */
    @NonNull
    public static IndicatorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IndicatorListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params.
        // attachToRoot stays false so the call returns the inflated root that bind needs, rather
        // than the parent.
        View root = inflater.inflate(2131493156, parent, false);
        // Attaching happens after inflation and calls addView on parent, so pass attachToParent
        // true only together with a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorListBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress. The throw below reads it, so it must be
        // assigned before each lookup rather than after.
        int id;
        // The throw can be reached only by falling out of this labeled block instead of returning
        // from its innermost branch.
        missingId: {
            id = 2131297175;
            // Each findChildViewById result is cast to the type of its local on assignment. If an
            // ID belongs to a view of another class, this fails with a ClassCastException rather
            // than reaching the null check.
            IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText != null) {
                id = 2131297346;
                AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
                if (imageFirst != null) {
                    id = 2131297457;
                    AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
                    if (imageSecond != null) {
                        id = 2131297753;
                        AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
                        if (imageThird != null) {
                            // Lookups are independent, so their order only decides which missing
                            // ID is reported. If the RecyclerView at 2131298339 is absent, the
                            // four earlier views are found and id stays 2131298339. The exception
                            // then names that ID even if later views are missing too.
                            id = 2131298339;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = 2131298445;
                                ShadowLayout cardFirst = ViewBindings.findChildViewById(rootView, id);
                                if (cardFirst != null) {
                                    id = 2131298454;
                                    ShadowLayout cardSecond = ViewBindings.findChildViewById(rootView, id);
                                    if (cardSecond != null) {
                                        id = 2131298858;
                                        CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
                                        if (textFirst != null) {
                                            id = 2131298899;
                                            CommonTextView textSecond = ViewBindings.findChildViewById(rootView, id);
                                            if (textSecond != null) {
                                                id = 2131298903;
                                                CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
                                                if (textThird != null) {
                                                    id = 2131299052;
                                                    CommonTextView textFourth = ViewBindings.findChildViewById(rootView, id);
                                                    if (textFourth != null) {
                                                        id = 2131299058;
                                                        CommonTextView textFifth = ViewBindings.findChildViewById(rootView, id);
                                                        if (textFifth != null) {
                                                            id = 2131299452;
                                                            CommonTextView textSixth = ViewBindings.findChildViewById(rootView, id);
                                                            if (textSixth != null) {
                                                                id = 2131299453;
                                                                CommonTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
                                                                if (textSeventh != null) {
                                                                    id = 2131299460;
                                                                    CommonTextView textEighth = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textEighth != null) {
                                                                        id = 2131299537;
                                                                        CommonTextView textNinth = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textNinth != null) {
                                                                            // Reached only after all sixteen lookups succeed;
                                                                            // the cast requires the root passed to bind to be a
                                                                            // FrameLayout, otherwise a ClassCastException
                                                                            // follows.
                                                                            return new IndicatorListBinding((FrameLayout) rootView, iconText, imageFirst,
                                                                                    imageSecond, imageThird, recyclerView, cardFirst, cardSecond,
                                                                                    textFirst, textSecond, textThird, textFourth, textFifth, textSixth,
                                                                                    textSeventh, textEighth, textNinth);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the stored ID to its full package:type/entry form, so the
        // message names the ID resource to look for in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
