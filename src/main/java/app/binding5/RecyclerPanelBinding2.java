/*
 * Inflates or wraps the recycler_panel2 layout and resolves seventeen child views into final
 * fields: two RecyclerViews, two ShadowLayouts, the text views and two WindowInsetPlaceView
 * spacers. The inflate overloads create the hierarchy and pass its root to bind. bind looks the
 * children up in a fixed order and either builds the binding or throws, naming the first ID it
 * could not find. Each call to bind repeats every lookup, so keep the returned instance rather
 * than binding the same root again.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

/**
 * Binding for R.layout.recycler_panel2. Every field holds a non-null view that bind resolves once,
 * so callers can use the fields without repeating lookups or null checks. The layout's root must
 * be a LinearLayout.
 */
public final class RecyclerPanelBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Unlike root, this ConstraintLayout is a looked-up child with ID content_layout, so it is a
     * different object from the LinearLayout root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView rvInteract;

    @NonNull
    public final ShadowLayout firstShadow;

    @NonNull
    public final ShadowLayout secondShadow;

    @NonNull
    public final CommonTextView tvCloseReason;

    /**
     * textOne, tvDesc and textThree are resolved from text_one, tv_desc and text_three; no
     * text_two ID is looked up.
     */
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView textThree;

    /**
     * An IconTextView, unlike the AppCompatTextView fields around it, resolved from
     * R.id.tv_interact.
     */
    @NonNull
    public final IconTextView tvInteract;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView textEight;

    /**
     * insetTop and insetBottom are the last two lookups, so a layout missing either still passes
     * every earlier check before failing.
     */
    @NonNull
    public final WindowInsetPlaceView insetTop;

    @NonNull
    public final WindowInsetPlaceView insetBottom;

    public RecyclerPanelBinding2(@NonNull LinearLayout root, @NonNull ConstraintLayout contentLayout,
                                  @NonNull RecyclerView firstList, @NonNull RecyclerView rvInteract,
                                  @NonNull ShadowLayout firstShadow, @NonNull ShadowLayout secondShadow,
                                  @NonNull CommonTextView tvCloseReason, @NonNull AppCompatTextView textOne,
                                  @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView textThree,
                                  @NonNull IconTextView tvInteract, @NonNull AppCompatTextView textFour,
                                  @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
                                  @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
                                  @NonNull WindowInsetPlaceView insetTop, @NonNull WindowInsetPlaceView insetBottom) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.rvInteract = rvInteract;
        this.firstShadow = firstShadow;
        this.secondShadow = secondShadow;
        this.tvCloseReason = tvCloseReason;
        this.textOne = textOne;
        this.tvDesc = tvDesc;
        this.textThree = textThree;
        this.tvInteract = tvInteract;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.insetTop = insetTop;
        this.insetBottom = insetBottom;
    }

    /**
     * Returns the LinearLayout cast from rootView in bind, which is the view callers place into or
     * remove from a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has no parent to take layout params from, so the result is
     * detached and unsized by any container.
     */
    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attach is false so this returns the layout root, not parent; parent is used only for
        // layout params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.recycler_panel2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding2 bind(@NonNull View rootView) {
        // Tracks the ID being looked up. Each lookup sits inside the previous success branch, so
        // the first null result ends the chain and falls out of the labeled block with id still
        // set. For example, if tv_desc is missing, the message names tv_desc and the nine lookups
        // after it never run.
        int id;
        missingId:
        {
            id = R.id.content_layout;
            // findChildViewById searches rootView's children and their descendants, not rootView
            // itself. It casts the match to the variable's type, so a view of another class under
            // the ID throws ClassCastException.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.first_list;
                RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
                if (firstList != null) {
                    id = R.id.rv_interact;
                    RecyclerView rvInteract = ViewBindings.findChildViewById(rootView, id);
                    if (rvInteract != null) {
                        id = R.id.first_shadow;
                        ShadowLayout firstShadow = ViewBindings.findChildViewById(rootView, id);
                        if (firstShadow != null) {
                            id = R.id.second_shadow;
                            ShadowLayout secondShadow = ViewBindings.findChildViewById(rootView, id);
                            if (secondShadow != null) {
                                id = R.id.tv_close_reason;
                                CommonTextView tvCloseReason = ViewBindings.findChildViewById(rootView, id);
                                if (tvCloseReason != null) {
                                    id = R.id.text_one;
                                    AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
                                    if (textOne != null) {
                                        id = R.id.tv_desc;
                                        AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDesc != null) {
                                            id = R.id.text_three;
                                            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
                                            if (textThree != null) {
                                                id = R.id.tv_interact;
                                                IconTextView tvInteract = ViewBindings.findChildViewById(rootView, id);
                                                if (tvInteract != null) {
                                                    id = R.id.text_four;
                                                    AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
                                                    if (textFour != null) {
                                                        id = R.id.text_five;
                                                        AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
                                                        if (textFive != null) {
                                                            id = R.id.text_six;
                                                            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
                                                            if (textSix != null) {
                                                                id = R.id.text_seven;
                                                                AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
                                                                if (textSeven != null) {
                                                                    id = R.id.text_eight;
                                                                    AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textEight != null) {
                                                                        id = R.id.inset_top;
                                                                        WindowInsetPlaceView insetTop = ViewBindings.findChildViewById(rootView, id);
                                                                        if (insetTop != null) {
                                                                            id = R.id.inset_bottom;
                                                                            WindowInsetPlaceView insetBottom = ViewBindings.findChildViewById(rootView, id);
                                                                            if (insetBottom != null) {
                                                                                // Reached only after all seventeen lookups succeed.
                                                                                // The cast then requires the root to be a
                                                                                // LinearLayout, so another root type throws
                                                                                // ClassCastException even with every child present.
                                                                                return new RecyclerPanelBinding2((LinearLayout) rootView, contentLayout, firstList, rvInteract, firstShadow, secondShadow, tvCloseReason, textOne, tvDesc, textThree, tvInteract, textFour, textFive, textSix, textSeven, textEight, insetTop, insetBottom);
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
        }
        // getResourceName gives the full resource name of the failing ID for the message; the
        // error is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
