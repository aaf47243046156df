/*
 * Gathers the views of a publishing layout, rooted in a LinearLayoutCompat, into typed final
 * fields: ConstraintLayout helpers, a toolbar, a text editor, eight icons, two operate buttons,
 * two recycler views, titles and a panel. Both inflate overloads go through bind, which resolves
 * twenty-six children by id one after another and passes them, with the root, to the constructor.
 * The root is stored twice, as rootView and as contentLayout. If any child is missing, bind stops
 * at that child and throws an exception naming its resource, so the constructor is never reached
 * with a gap.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.panel.PanelView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.moment.publish.view.PublishMomentOperateBtn;
import com.lihang.ShadowLayout;

public final class PublishMomentBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Barriers, Groups and the Layer are ConstraintLayout helper views. They sit in the view tree,
     * so bind finds them by id like any other child and treats each one as required.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Group bottomGroup;

    /**
     * topGroup and bottomGroup share a class, so bind tells them apart only by their ids.
     */
    @NonNull
    public final Group topGroup;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * Typed as plain View, like splitView, so bind applies no cast and accepts any view class
     * under that id.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView bottomIcon1;

    @NonNull
    public final AppCompatImageView bottomIcon2;

    @NonNull
    public final AppCompatImageView bottomIcon3;

    @NonNull
    public final AppCompatImageView bottomIcon4;

    @NonNull
    public final AppCompatImageView bottomIcon5;

    @NonNull
    public final AppCompatImageView bottomIcon6;

    @NonNull
    public final AppCompatImageView bottomIcon7;

    @NonNull
    public final AppCompatImageView bottomIcon8;

    @NonNull
    public final Layer layer;

    @NonNull
    public final PanelView panelView;

    @NonNull
    public final PublishMomentOperateBtn publishImageBtn;

    @NonNull
    public final PublishMomentOperateBtn publishVideoBtn;

    @NonNull
    public final RecyclerView bottomVideoRecycler;

    @NonNull
    public final RecyclerView topImageRecycler;

    @NonNull
    public final ShadowLayout bottomEmpty;

    @NonNull
    public final CommonTextView bottomTitle;

    @NonNull
    public final CommonTextView topTitle;

    @NonNull
    public final View splitView;

    /**
     * Takes the root first and then the fields in their declaration order, and stores them without
     * checking them against any layout.
     */
    public PublishMomentBinding(@NonNull LinearLayoutCompat rootView, @NonNull Barrier barrier,
                                @NonNull Barrier barrier2, @NonNull Group bottomGroup,
                                @NonNull Group topGroup, @NonNull ConstraintLayout container,
                                @NonNull LinearLayoutCompat contentLayout,
                                @NonNull CommonToolbarViewV2 toolbar,
                                @NonNull AppCompatEditText editText, @NonNull View bottomDivider,
                                @NonNull AppCompatImageView bottomIcon1,
                                @NonNull AppCompatImageView bottomIcon2,
                                @NonNull AppCompatImageView bottomIcon3,
                                @NonNull AppCompatImageView bottomIcon4,
                                @NonNull AppCompatImageView bottomIcon5,
                                @NonNull AppCompatImageView bottomIcon6,
                                @NonNull AppCompatImageView bottomIcon7,
                                @NonNull AppCompatImageView bottomIcon8, @NonNull Layer layer,
                                @NonNull PanelView panelView,
                                @NonNull PublishMomentOperateBtn publishImageBtn,
                                @NonNull PublishMomentOperateBtn publishVideoBtn,
                                @NonNull RecyclerView bottomVideoRecycler,
                                @NonNull RecyclerView topImageRecycler,
                                @NonNull ShadowLayout bottomEmpty,
                                @NonNull CommonTextView bottomTitle,
                                @NonNull CommonTextView topTitle, @NonNull View splitView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.bottomGroup = bottomGroup;
        this.topGroup = topGroup;
        this.container = container;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.editText = editText;
        this.bottomDivider = bottomDivider;
        this.bottomIcon1 = bottomIcon1;
        this.bottomIcon2 = bottomIcon2;
        this.bottomIcon3 = bottomIcon3;
        this.bottomIcon4 = bottomIcon4;
        this.bottomIcon5 = bottomIcon5;
        this.bottomIcon6 = bottomIcon6;
        this.bottomIcon7 = bottomIcon7;
        this.bottomIcon8 = bottomIcon8;
        this.layer = layer;
        this.panelView = panelView;
        this.publishImageBtn = publishImageBtn;
        this.publishVideoBtn = publishVideoBtn;
        this.bottomVideoRecycler = bottomVideoRecycler;
        this.topImageRecycler = topImageRecycler;
        this.bottomEmpty = bottomEmpty;
        this.bottomTitle = bottomTitle;
        this.topTitle = topTitle;
        this.splitView = splitView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and stays detached
        // until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishMomentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind gets the root view rather than the parent. addView is
        // then called by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131492977, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws while the root is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static PublishMomentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed check breaks out of this labelled block past the return, leaving id set to the
        // view that was absent. If, say, barrier through editText are found but bottomDivider is
        // not, the exception names bottomDivider's resource and no later lookup runs.
        missingId: {
            id = 2131296407;
            // findChildViewById searches only the root's descendants. Each cast throws
            // ClassCastException when the view carrying that id is of another class.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131296413;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = 2131296550;
            Group bottomGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = 2131296577;
            Group topGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (topGroup == null) {
                break missingId;
            }

            id = 2131296636;
            // Like every lookup here, this one searches the whole subtree below the root, not only
            // its direct children.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Not a lookup, so id keeps its previous value and this step can never reach the
            // missing-view report. The cast still fails if the root is not a LinearLayoutCompat.
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

            id = 2131296733;
            CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131296897;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131297086;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = 2131297394;
            // The eight icons are separate required lookups, each with its own id. Losing any one
            // of them makes bind throw, even if the other seven exist.
            AppCompatImageView bottomIcon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon1 == null) {
                break missingId;
            }

            id = 2131297401;
            AppCompatImageView bottomIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon2 == null) {
                break missingId;
            }

            id = 2131297600;
            AppCompatImageView bottomIcon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon3 == null) {
                break missingId;
            }

            id = 2131297620;
            AppCompatImageView bottomIcon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon4 == null) {
                break missingId;
            }

            id = 2131297735;
            AppCompatImageView bottomIcon5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon5 == null) {
                break missingId;
            }

            id = 2131297763;
            AppCompatImageView bottomIcon6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon6 == null) {
                break missingId;
            }

            id = 2131297778;
            AppCompatImageView bottomIcon7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon7 == null) {
                break missingId;
            }

            id = 2131297780;
            AppCompatImageView bottomIcon8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon8 == null) {
                break missingId;
            }

            id = 2131297857;
            Layer layer = (Layer) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = 2131298116;
            // Only the presence and class of the panel are checked here; the binding sets nothing
            // up inside it.
            PanelView panelView = (PanelView) ViewBindings.findChildViewById(rootView, id);
            if (panelView == null) {
                break missingId;
            }

            id = 2131298140;
            // Both operate buttons share one class, so only their distinct ids keep
            // publishImageBtn and publishVideoBtn from being bound the wrong way round.
            PublishMomentOperateBtn publishImageBtn = (PublishMomentOperateBtn) ViewBindings.findChildViewById(rootView, id);
            if (publishImageBtn == null) {
                break missingId;
            }

            id = 2131298141;
            PublishMomentOperateBtn publishVideoBtn = (PublishMomentOperateBtn) ViewBindings.findChildViewById(rootView, id);
            if (publishVideoBtn == null) {
                break missingId;
            }

            id = 2131298299;
            // The two recycler views are likewise told apart only by id; no adapter or layout
            // manager is set here.
            RecyclerView bottomVideoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bottomVideoRecycler == null) {
                break missingId;
            }

            id = 2131298317;
            RecyclerView topImageRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (topImageRecycler == null) {
                break missingId;
            }

            id = 2131298482;
            // bottomEmpty must be a ShadowLayout from the shadow library imported above, or the
            // cast throws.
            ShadowLayout bottomEmpty = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomEmpty == null) {
                break missingId;
            }

            id = 2131299184;
            CommonTextView bottomTitle = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomTitle == null) {
                break missingId;
            }

            id = 2131299510;
            CommonTextView topTitle = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = 2131299808;
            // This is the last required lookup; once it succeeds, nothing can break out of the
            // block.
            View splitView = ViewBindings.findChildViewById(rootView, id);
            if (splitView == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. Every local here was
            // null-checked, so all fields of the new binding are non-null.
            return new PublishMomentBinding((LinearLayoutCompat) rootView, barrier, barrier2,
                    bottomGroup, topGroup, container, contentLayout, toolbar, editText,
                    bottomDivider, bottomIcon1, bottomIcon2, bottomIcon3, bottomIcon4, bottomIcon5,
                    bottomIcon6, bottomIcon7, bottomIcon8, layer, panelView, publishImageBtn,
                    publishVideoBtn, bottomVideoRecycler, topImageRecycler, bottomEmpty,
                    bottomTitle, topTitle, splitView);
        }
        // Runs only after a break. getResourceName turns the recorded id into its
        // package:type/name text, and the caller sees a NullPointerException carrying it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
