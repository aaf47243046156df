/*
 * Wraps the view tree of layout custom_design_interest_lang, under a ConstraintLayout root, with
 * two Flow helpers, four TextViews and four LangLevelViews: one TextView and one LangLevelView for
 * the native entry and one of each for interest slots 1 to 3. inflate builds the tree and passes
 * it to bind. Unlike a stop-at-first-miss search, bind first requires flowArrow and then looks up
 * all nine remaining views before deciding. The binding is returned only when all ten are
 * non-null.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.lang.LangLevelView;
import com.solvotec.palpal.R;

/** The views of custom_design_interest_lang: the native and up to three interest languages. */
public final class CustomDesignInterestLangBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Flow flowArrow;

    @NonNull
    public final Flow flowInterestLang;

    @NonNull
    public final TextView tvNativeLang;

    @NonNull
    public final TextView tvInterestLang1;

    @NonNull
    public final TextView tvInterestLang2;

    @NonNull
    public final TextView tvInterestLang3;

    @NonNull
    public final LangLevelView lllNative;

    @NonNull
    public final LangLevelView lllInterest1;

    @NonNull
    public final LangLevelView lllInterest2;

    @NonNull
    public final LangLevelView lllInterest3;

    /**
     * Stores the ten views and the root as given, without checks. The non-null promise on the
     * fields is kept only by bind.
     */
    public CustomDesignInterestLangBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowArrow,
            @NonNull Flow flowInterestLang, @NonNull TextView tvNativeLang, @NonNull TextView tvInterestLang1,
            @NonNull TextView tvInterestLang2, @NonNull TextView tvInterestLang3, @NonNull LangLevelView lllNative,
            @NonNull LangLevelView lllInterest1, @NonNull LangLevelView lllInterest2,
            @NonNull LangLevelView lllInterest3) {
        this.rootView = rootView;
        this.flowArrow = flowArrow;
        this.flowInterestLang = flowInterestLang;
        this.tvNativeLang = tvNativeLang;
        this.tvInterestLang1 = tvInterestLang1;
        this.tvInterestLang2 = tvInterestLang2;
        this.tvInterestLang3 = tvInterestLang3;
        this.lllNative = lllNative;
        this.lllInterest1 = lllInterest1;
        this.lllInterest2 = lllInterest2;
        this.lllInterest3 = lllInterest3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDesignInterestLangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDesignInterestLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root and not the parent.
        // Attaching is done by hand below, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.custom_design_interest_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming a missing view. If flowArrow is absent, the other views
     * are never searched and flow_arrow is reported.
     */
    @NonNull
    public static CustomDesignInterestLangBinding bind(@NonNull View rootView) {
        int id = R.id.flow_arrow;
        Flow flowArrow = ViewBindings.findChildViewById(rootView, id);
        // Inside this branch, every remaining lookup runs even if an earlier one fails. Because of
        // that, id ends on R.id.lll_interest3 and cannot be used to tell which view was missing;
        // the chain below recomputes it.
        if (flowArrow != null) {
            id = R.id.flow_interest_lang;
            Flow flowInterestLang = ViewBindings.findChildViewById(rootView, id);
            id = R.id.tv_native_lang;
            TextView tvNativeLang = ViewBindings.findChildViewById(rootView, id);
            id = R.id.tv_interest_lang1;
            TextView tvInterestLang1 = ViewBindings.findChildViewById(rootView, id);
            id = R.id.tv_interest_lang2;
            TextView tvInterestLang2 = ViewBindings.findChildViewById(rootView, id);
            id = R.id.tv_interest_lang3;
            TextView tvInterestLang3 = ViewBindings.findChildViewById(rootView, id);
            id = R.id.lll_native;
            LangLevelView lllNative = ViewBindings.findChildViewById(rootView, id);
            id = R.id.lll_interest1;
            LangLevelView lllInterest1 = ViewBindings.findChildViewById(rootView, id);
            id = R.id.lll_interest2;
            LangLevelView lllInterest2 = ViewBindings.findChildViewById(rootView, id);
            id = R.id.lll_interest3;
            LangLevelView lllInterest3 = ViewBindings.findChildViewById(rootView, id);
            // A single combined test replaces per-view breaks. If it fails, at least one of these
            // nine views is null.
            if (flowInterestLang != null && tvNativeLang != null && tvInterestLang1 != null
                    && tvInterestLang2 != null && tvInterestLang3 != null && lllNative != null
                    && lllInterest1 != null && lllInterest2 != null && lllInterest3 != null) {
                return new CustomDesignInterestLangBinding((ConstraintLayout) rootView, flowArrow,
                        flowInterestLang, tvNativeLang, tvInterestLang1, tvInterestLang2, tvInterestLang3,
                        lllNative, lllInterest1, lllInterest2, lllInterest3);
            }
            // Picks the first null view in field order. For example, if tvInterestLang2 and
            // lllNative are both null, the chain stops at tvInterestLang2 and reports
            // R.id.tv_interest_lang2. The last branch needs no test: reaching it means the eight
            // before it are non-null, so lllInterest3 must be the null one.
            id = flowInterestLang == null ? R.id.flow_interest_lang
                    : tvNativeLang == null ? R.id.tv_native_lang
                    : tvInterestLang1 == null ? R.id.tv_interest_lang1
                    : tvInterestLang2 == null ? R.id.tv_interest_lang2
                    : tvInterestLang3 == null ? R.id.tv_interest_lang3
                    : lllNative == null ? R.id.lll_native
                    : lllInterest1 == null ? R.id.lll_interest1
                    : lllInterest2 == null ? R.id.lll_interest2
                    : R.id.lll_interest3;
        }
        // Shared by both failure paths. It is reached with id equal to flow_arrow when the first
        // lookup fails, or with the value chosen by the chain above.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
