/*
 * Gives typed access to the views of one inflated layout whose top view is a ConstraintLayout, so
 * callers use fields instead of repeated id lookups. An instance is built by inflate, then bind,
 * then the constructor. inflate builds the view tree from a layout resource. bind looks up each of
 * the 27 required children by resource id, in a fixed order, and the constructor only stores what
 * bind found. If any child is absent, bind throws before an instance exists and names the id that
 * failed. All fields are final and set once, so a binding stays tied to the tree it was built
 * from.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the layout's top view
 * through getRoot.
 */
public final class DetailPanelBinding implements ViewBinding {
    /**
     * The same object bind received as rootView, not a looked-up child; getRoot hands it back
     * unchanged.
     */
    @NonNull
    public final ConstraintLayout root;

        /**
         * Like every view field after it, this is set once by the constructor. When the binding
         * comes from bind, each of these was found under root and is non-null, because bind throws
         * on the first lookup that fails.
         */
        @NonNull
    public final IconTextView itvSendAnnouncement;

    @NonNull
    public final IconTextView itvTagContent;

    @NonNull
    public final IconTextView itvVisibilityContent;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * ShadowLayout comes from an outside library. bind treats it like any other child and does
     * nothing specific to it.
     */
    @NonNull
    public final ShadowLayout slAnnouncementStatus;

        @NonNull
    public final CommonTextView tvAnnouncementContent;

    @NonNull
    public final CommonTextView tvBecomeVip;

    @NonNull
    public final CommonTextView tvRoomDeadline;

        @NonNull
    public final IconTextView tvTopicContent;

    @NonNull
    public final IconTextView tvVisibilityTitle;

        @NonNull
    public final CommonTextView textFourth;

    @NonNull
    public final CommonTextView textTertiary;

    @NonNull
    public final CommonTextView textSixth;

    @NonNull
    public final CommonTextView textSeventh;

    @NonNull
    public final CommonTextView textEighth;

        @NonNull
    public final View vWhoCanSeeDeco;

    @NonNull
    public final View vWhoCanSeeDivider;

    @NonNull
    public final View viewRoomDeadline;

    @NonNull
    public final View dividerFourth;

    @NonNull
    public final View dividerFifth;

    @NonNull
    public final View dividerSixth;

    @NonNull
    public final View dividerSeventh;

    @NonNull
    public final View dividerEighth;

    @NonNull
    public final View dividerNinth;

        /**
         * The binding only stores the two WindowInsetPlaceView fields and applies no insets
         * itself.
         */
        @NonNull
    public final WindowInsetPlaceView insetTop;

    @NonNull
    public final WindowInsetPlaceView insetBottom;

    /**
     * The constructor stores its arguments by position, and bind passes them in exactly this
     * order, so the two lists must change together. The compiler catches a swap only between
     * different types. Two CommonTextView or two View arguments exchanged would still compile and
     * would put views into the wrong fields. It does no checks of its own, so a direct caller must
     * supply the right views.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull IconTextView itvSendAnnouncement, @NonNull IconTextView itvTagContent,
            @NonNull IconTextView itvVisibilityContent, @NonNull AppCompatImageView ivBack,
            @NonNull NestedScrollView scrollView, @NonNull ShadowLayout slAnnouncementStatus,
            @NonNull CommonTextView tvAnnouncementContent, @NonNull CommonTextView tvBecomeVip,
            @NonNull CommonTextView tvRoomDeadline, @NonNull IconTextView tvTopicContent,
            @NonNull IconTextView tvVisibilityTitle, @NonNull CommonTextView textFourth,
            @NonNull CommonTextView textTertiary, @NonNull CommonTextView textSixth,
            @NonNull CommonTextView textSeventh, @NonNull CommonTextView textEighth,
            @NonNull View vWhoCanSeeDeco, @NonNull View vWhoCanSeeDivider, @NonNull View viewRoomDeadline,
            @NonNull View dividerFourth, @NonNull View dividerFifth, @NonNull View dividerSixth,
            @NonNull View dividerSeventh, @NonNull View dividerEighth, @NonNull View dividerNinth,
            @NonNull WindowInsetPlaceView insetTop, @NonNull WindowInsetPlaceView insetBottom) {
        // The constructor's first argument becomes root. bind passes its own rootView cast to
        // ConstraintLayout here.
        this.root = constraintLayout;
        this.itvSendAnnouncement = itvSendAnnouncement;
        this.itvTagContent = itvTagContent;
        this.itvVisibilityContent = itvVisibilityContent;
        this.ivBack = ivBack;
        this.scrollView = scrollView;
        this.slAnnouncementStatus = slAnnouncementStatus;
        this.tvAnnouncementContent = tvAnnouncementContent;
        this.tvBecomeVip = tvBecomeVip;
        this.tvRoomDeadline = tvRoomDeadline;
        this.tvTopicContent = tvTopicContent;
        this.tvVisibilityTitle = tvVisibilityTitle;
        // textFourth is stored before textTertiary, matching both the parameter order and the
        // order bind uses.
        this.textFourth = textFourth;
        this.textTertiary = textTertiary;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.vWhoCanSeeDeco = vWhoCanSeeDeco;
        this.vWhoCanSeeDivider = vWhoCanSeeDivider;
        this.viewRoomDeadline = viewRoomDeadline;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.dividerSixth = dividerSixth;
        this.dividerSeventh = dividerSeventh;
        this.dividerEighth = dividerEighth;
        this.dividerNinth = dividerNinth;
        this.insetTop = insetTop;
        this.insetBottom = insetBottom;
    }

    /**
     * An override may narrow ViewBinding's View return type to ConstraintLayout, so callers get
     * the concrete type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with no parent gives a root with no layout params derived from a parent and leaves
     * it unattached. The caller must add it to a container or set it as content.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params suited to parent's type
        // without attaching the view. Attaching happens separately below so that view is the
        // layout's own root. Inflating with true would return parent instead, and bind would then
        // search the wrong tree.
        View view = inflater.inflate(2131493160, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attaching. If a required child is missing, bind throws while the view is
        // already inside parent.
        return bind(view);
    }

    /**
     * bind works on any view already built from this layout, not only one from inflate. It finds
     * the children by id, casts rootView to ConstraintLayout, and throws if either step fails. It
     * never returns null.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup fails the throw reports exactly that
        // id.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, falling
        // through to the throw. The label has the same name as a later local variable, which Java
        // allows because labels and variables are separate namespaces.
        missingId: {
            id = 2131297223;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view of another class under this id throws ClassCastException here
            // instead of being reported as missing.
            IconTextView itvSendAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (itvSendAnnouncement == null) {
                break missingId;
            }

            id = 2131297228;
            IconTextView itvTagContent = ViewBindings.findChildViewById(rootView, id);
            if (itvTagContent == null) {
                break missingId;
            }

            id = 2131297238;
            IconTextView itvVisibilityContent = ViewBindings.findChildViewById(rootView, id);
            if (itvVisibilityContent == null) {
                break missingId;
            }

            id = 2131297306;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131298063;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131298433;
            ShadowLayout slAnnouncementStatus = ViewBindings.findChildViewById(rootView, id);
            if (slAnnouncementStatus == null) {
                break missingId;
            }

            id = 2131298794;
            CommonTextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementContent == null) {
                break missingId;
            }

            id = 2131298795;
            CommonTextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
            if (tvBecomeVip == null) {
                break missingId;
            }

            id = 2131298797;
            CommonTextView tvRoomDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomDeadline == null) {
                break missingId;
            }

            id = 2131298826;
            IconTextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicContent == null) {
                break missingId;
            }

            id = 2131299415;
            IconTextView tvVisibilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVisibilityTitle == null) {
                break missingId;
            }

            id = 2131299517;
            CommonTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView textTertiary = ViewBindings.findChildViewById(rootView, id);
            if (textTertiary == null) {
                break missingId;
            }

            id = 2131299553;
            CommonTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = 2131299554;
            CommonTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = 2131299609;
            CommonTextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) {
                break missingId;
            }

            id = 2131299660;
            View vWhoCanSeeDeco = ViewBindings.findChildViewById(rootView, id);
            if (vWhoCanSeeDeco == null) {
                break missingId;
            }

            id = 2131299661;
            View vWhoCanSeeDivider = ViewBindings.findChildViewById(rootView, id);
            if (vWhoCanSeeDivider == null) {
                break missingId;
            }

            id = 2131299725;
            View viewRoomDeadline = ViewBindings.findChildViewById(rootView, id);
            if (viewRoomDeadline == null) {
                break missingId;
            }

            id = 2131299726;
            View dividerFourth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFourth == null) {
                break missingId;
            }

            id = 2131299731;
            View dividerFifth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFifth == null) {
                break missingId;
            }

            id = 2131299745;
            View dividerSixth = ViewBindings.findChildViewById(rootView, id);
            if (dividerSixth == null) {
                break missingId;
            }

            id = 2131299746;
            View dividerSeventh = ViewBindings.findChildViewById(rootView, id);
            if (dividerSeventh == null) {
                break missingId;
            }

            id = 2131299792;
            View dividerEighth = ViewBindings.findChildViewById(rootView, id);
            if (dividerEighth == null) {
                break missingId;
            }

            id = 2131299802;
            View dividerNinth = ViewBindings.findChildViewById(rootView, id);
            if (dividerNinth == null) {
                break missingId;
            }

            id = 2131299882;
            WindowInsetPlaceView insetTop = ViewBindings.findChildViewById(rootView, id);
            if (insetTop == null) {
                break missingId;
            }

            id = 2131299884;
            WindowInsetPlaceView insetBottom = ViewBindings.findChildViewById(rootView, id);
            if (insetBottom == null) {
                break missingId;
            }

            // Reached only when all 27 lookups found a view. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout. Because the cast runs after the lookups, a
            // missing child is reported before a wrong root type.
            return new DetailPanelBinding((ConstraintLayout) rootView, itvSendAnnouncement, itvTagContent,
                    itvVisibilityContent, ivBack, scrollView, slAnnouncementStatus, tvAnnouncementContent,
                    tvBecomeVip, tvRoomDeadline, tvTopicContent, tvVisibilityTitle,
                    textFourth, textTertiary, textSixth, textSeventh,
                    textEighth, vWhoCanSeeDeco, vWhoCanSeeDivider, viewRoomDeadline,
                    dividerFourth, dividerFifth, dividerSixth, dividerSeventh,
                    dividerEighth, dividerNinth, insetTop, insetBottom);
        }
        // Converts the failed id into its full resource name for the message. If these resources
        // do not know the id, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so a caller that wants to handle it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
