/*
 * Binds a ConstraintLayout-rooted layout to 23 typed fields, covering text views, an edit field, a
 * frame, image views, three RecyclerViews, dividers and two inset views. The two inflate overloads
 * create the view tree and hand it to bind. bind resolves each child by id in declaration order
 * and passes the results to the constructor, which stores them by position. The first id that
 * cannot be found stops the process with an exception naming that resource, so a partial binding
 * never exists.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * getRoot is the only instance method. Everything else is reached through the public final fields.
 */
public final class ProfileEditBinding implements ViewBinding {
    /**
     * root is the rootView given to bind, cast to ConstraintLayout. It is not one of the looked-up
     * children.
     */
    @NonNull
    public final ConstraintLayout root;

        /**
         * When built through bind, this field and every one after it points to a view found under
         * root, and none is null.
         */
        @NonNull
    public final CommonTextView ctvRandomTopicBtn;

    @NonNull
    public final CommonTextView tvAddTag;

    @NonNull
    public final CommonTextView tvOpenNow;

    @NonNull
    public final CommonTextView tvTip;

    /**
     * The binding exposes the edit field but attaches no listeners or text watchers to it.
     */
    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final FrameLayout frameLayout;

        @NonNull
    public final CommonTextView textHeader;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView iconAction;

    /**
     * bind sets no adapter or layout manager on the three RecyclerViews. They keep whatever the
     * layout configured.
     */
    @NonNull
    public final RecyclerView listFirst;

    @NonNull
    public final RecyclerView listSecond;

    @NonNull
    public final RecyclerView listThird;

        @NonNull
    public final CommonTextView textFirst;

    @NonNull
    public final CommonTextView textSecond;

    @NonNull
    public final CommonTextView textThird;

        @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final View dividerThird;

    @NonNull
    public final View dividerFourth;

    @NonNull
    public final View dividerFifth;

        @NonNull
    public final WindowInsetPlaceView insetTop;

    @NonNull
    public final WindowInsetPlaceView insetBottom;

    /**
     * Arguments are stored strictly by position, and bind calls this with the same ordering. Many
     * parameters share a type, such as CommonTextView or View, so a reordering that misses one
     * side compiles yet puts views into the wrong fields.
     */
    public ProfileEditBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull CommonTextView ctvRandomTopicBtn, @NonNull CommonTextView tvAddTag,
            @NonNull CommonTextView tvOpenNow, @NonNull CommonTextView tvTip,
            @NonNull AppCompatEditText editText,
            @NonNull FrameLayout frameLayout, @NonNull CommonTextView textHeader,
            @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView iconAction, @NonNull RecyclerView listFirst,
            @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird,
            @NonNull CommonTextView textFirst, @NonNull CommonTextView textSecond,
            @NonNull CommonTextView textThird, @NonNull View dividerFirst, @NonNull View dividerSecond,
            @NonNull View dividerThird, @NonNull View dividerFourth, @NonNull View dividerFifth,
            @NonNull WindowInsetPlaceView insetTop,
            @NonNull WindowInsetPlaceView insetBottom) {
        // The first argument is the layout's top view and becomes root.
        this.root = constraintLayout;
        this.ctvRandomTopicBtn = ctvRandomTopicBtn;
        this.tvAddTag = tvAddTag;
        this.tvOpenNow = tvOpenNow;
        this.tvTip = tvTip;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.textHeader = textHeader;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.iconAction = iconAction;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.insetTop = insetTop;
        this.insetBottom = insetBottom;
    }

    /**
     * The return type narrows to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Without a parent, the inflated root is detached and has no parent-derived layout params.
     */
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, even with a parent, so view stays the layout's own
        // root. With attach true the inflater would return parent, and bind would then look in the
        // wrong tree.
        View view = inflater.inflate(2131492920, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The view is already attached when bind runs, so a bind failure leaves it inside parent.
        return bind(view);
    }

    /**
     * bind accepts any view built from this layout, wherever it was inflated. It resolves all 23
     * children or throws.
     */
    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failed lookup it names the view that was
        // missing.
        int id;
        // A break from this labeled block skips the return and goes to the throw after it. The
        // label and the later local variable can share a name because Java keeps them in separate
        // namespaces.
        missingId: {
            id = 2131296779;
            // The generic lookup casts at this assignment. A view of an unexpected class under
            // this id throws ClassCastException rather than being reported as missing.
            CommonTextView ctvRandomTopicBtn = ViewBindings.findChildViewById(rootView, id);
            if (ctvRandomTopicBtn == null) {
                break missingId;
            }

            id = 2131296780;
            CommonTextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTag == null) {
                break missingId;
            }

            id = 2131296781;
            CommonTextView tvOpenNow = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNow == null) {
                break missingId;
            }

            id = 2131296793;
            CommonTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = 2131296912;
            // AppCompatEditText is looked up like any other child. No input type or hint is set
            // here.
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131296969;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297239;
            CommonTextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }

            id = 2131297280;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = 2131297346;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131297378;
            AppCompatImageView iconAction = ViewBindings.findChildViewById(rootView, id);
            if (iconAction == null) {
                break missingId;
            }

            id = 2131298267;
            // Each RecyclerView lookup follows the same rule: null means absent and ends the
            // binding.
            RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
            if (listFirst == null) {
                break missingId;
            }

            id = 2131298345;
            RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
            if (listSecond == null) {
                break missingId;
            }

            id = 2131298353;
            RecyclerView listThird = ViewBindings.findChildViewById(rootView, id);
            if (listThird == null) {
                break missingId;
            }

            id = 2131298774;
            CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = 2131299295;
            CommonTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = 2131299537;
            CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = 2131299680;
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = 2131299681;
            View dividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = 2131299682;
            View dividerThird = ViewBindings.findChildViewById(rootView, id);
            if (dividerThird == null) {
                break missingId;
            }

            id = 2131299683;
            View dividerFourth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFourth == null) {
                break missingId;
            }

            id = 2131299684;
            View dividerFifth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFifth == null) {
                break missingId;
            }

            id = 2131299882;
            // These are the same two ids that DetailPanelBinding uses for its inset views, so both
            // layouts give their inset views the same resource names.
            WindowInsetPlaceView insetTop = ViewBindings.findChildViewById(rootView, id);
            if (insetTop == null) {
                break missingId;
            }

            id = 2131299884;
            WindowInsetPlaceView insetBottom = ViewBindings.findChildViewById(rootView, id);
            if (insetBottom == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded. The root cast is evaluated last, so a
            // non-ConstraintLayout root is reported only when no child is missing.
            return new ProfileEditBinding((ConstraintLayout) rootView, ctvRandomTopicBtn, tvAddTag,
                    tvOpenNow, tvTip, editText, frameLayout, textHeader, ivAvatar,
                    ivClose, iconAction, listFirst, listSecond,
                    listThird, textFirst, textSecond, textThird,
                    dividerFirst, dividerSecond, dividerThird, dividerFourth,
                    dividerFifth, insetTop, insetBottom);
        }
        // getResourceName turns the id into its full resource name. It throws
        // Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException with the resource name appended. bind
        // never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
