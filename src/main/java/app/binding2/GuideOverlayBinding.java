/*
 * Binds a ConstraintLayout overlay and exposes its root plus twenty-two required child views as
 * final fields: four ConstraintLayout Groups, a HighLightView, eight image views, a Space, four
 * CommonTextViews and four GuideNextActionViews. Field names tie most of them into four sets, such
 * as cgCreateRoom, ivCreateRoomLine and tvCreateRoomNext. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child by ID in a fixed order and either constructs
 * the binding or throws with the name of the first child it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.hight_light.HighLightView;
import com.solvotec.home.view.GuideNextActionView;

/**
 * 封装布局的 ViewBinding 类
 */
public final class GuideOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Group is a ConstraintLayout helper rather than a drawn widget, yet bind treats all four
     * Group fields as required like any other child.
     */
    @NonNull
    public final Group cgCreateRoom;

    @NonNull
    public final Group cgJoinRoom;

    @NonNull
    public final Group cgRomListTag;

    @NonNull
    public final Group cgUserRank;

    /**
     * Bound from the same resource ID that HighlightGuideBinding uses for its highlight field.
     */
    @NonNull
    public final HighLightView highlight;

    /**
     * Each iconN is looked up with the ID one below that of the line image in the same set, for
     * example 2131297382 for icon1 and 2131297383 for ivCreateRoomLine.
     */
    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView ivCreateRoomLine;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView ivJoinRomLine;

    @NonNull
    public final AppCompatImageView icon5;

    @NonNull
    public final AppCompatImageView ivRoomListTagLine;

    @NonNull
    public final AppCompatImageView icon7;

    @NonNull
    public final AppCompatImageView ivUserRankLine;

    /**
     * Only the CreateRoom set has a Space; the other three sets have no counterpart.
     */
    @NonNull
    public final Space spaceCreateRoom;

    @NonNull
    public final CommonTextView text1;

    @NonNull
    public final GuideNextActionView tvCreateRoomNext;

    @NonNull
    public final CommonTextView text2;

    @NonNull
    public final GuideNextActionView tvJoinRoomNext;

    @NonNull
    public final CommonTextView text3;

    @NonNull
    public final GuideNextActionView tvRoomListTagNext;

    @NonNull
    public final CommonTextView text4;

    @NonNull
    public final GuideNextActionView tvUserRankNext;

    /**
     * Stores the root and the twenty-two children exactly as given, in the order bind finds them;
     * it performs no lookup or check of its own.
     */
    public GuideOverlayBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group cgCreateRoom,
            @NonNull Group cgJoinRoom,
            @NonNull Group cgRomListTag,
            @NonNull Group cgUserRank,
            @NonNull HighLightView highlight,
            @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView ivCreateRoomLine,
            @NonNull AppCompatImageView icon3,
            @NonNull AppCompatImageView ivJoinRomLine,
            @NonNull AppCompatImageView icon5,
            @NonNull AppCompatImageView ivRoomListTagLine,
            @NonNull AppCompatImageView icon7,
            @NonNull AppCompatImageView ivUserRankLine,
            @NonNull Space spaceCreateRoom,
            @NonNull CommonTextView text1,
            @NonNull GuideNextActionView tvCreateRoomNext,
            @NonNull CommonTextView text2,
            @NonNull GuideNextActionView tvJoinRoomNext,
            @NonNull CommonTextView text3,
            @NonNull GuideNextActionView tvRoomListTagNext,
            @NonNull CommonTextView text4,
            @NonNull GuideNextActionView tvUserRankNext) {
        this.root = root;
        this.cgCreateRoom = cgCreateRoom;
        this.cgJoinRoom = cgJoinRoom;
        this.cgRomListTag = cgRomListTag;
        this.cgUserRank = cgUserRank;
        this.highlight = highlight;
        this.icon1 = icon1;
        this.ivCreateRoomLine = ivCreateRoomLine;
        this.icon3 = icon3;
        this.ivJoinRomLine = ivJoinRomLine;
        this.icon5 = icon5;
        this.ivRoomListTagLine = ivRoomListTagLine;
        this.icon7 = icon7;
        this.ivUserRankLine = ivUserRankLine;
        this.spaceCreateRoom = spaceCreateRoom;
        this.text1 = text1;
        this.tvCreateRoomNext = tvCreateRoomNext;
        this.text2 = text2;
        this.tvJoinRoomNext = tvJoinRoomNext;
        this.text3 = text3;
        this.tvRoomListTagNext = tvRoomListTagNext;
        this.text4 = text4;
        this.tvUserRankNext = tvUserRankNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back unattached and without
        // layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideOverlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false so the inflater returns the inflated root, which bind
        // needs; with true it would return parent instead, and attaching is handled just below.
        View root = inflater.inflate(2131493573, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideOverlayBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is read only after a break, to name the view
        // that was absent.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path; falling through
        // to the return inside it means all twenty-two children were found.
        missingId: {
            // findChildViewById takes its result type from the assignment, so a view with this ID
            // but a class other than Group fails here with ClassCastException rather than reaching
            // the missing-ID message.
            id = 2131296528;
            Group cgCreateRoom = ViewBindings.findChildViewById(rootView, id);
            if (cgCreateRoom == null) {
                break missingId;
            }

            id = 2131296546;
            Group cgJoinRoom = ViewBindings.findChildViewById(rootView, id);
            if (cgJoinRoom == null) {
                break missingId;
            }

            id = 2131296562;
            Group cgRomListTag = ViewBindings.findChildViewById(rootView, id);
            if (cgRomListTag == null) {
                break missingId;
            }

            id = 2131296576;
            Group cgUserRank = ViewBindings.findChildViewById(rootView, id);
            if (cgUserRank == null) {
                break missingId;
            }

            // A null here stops the search; the image, space, text and action views after it are
            // never looked up.
            id = 2131297055;
            HighLightView highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = 2131297382;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = 2131297383;
            AppCompatImageView ivCreateRoomLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateRoomLine == null) {
                break missingId;
            }

            id = 2131297499;
            AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = 2131297500;
            AppCompatImageView ivJoinRomLine = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinRomLine == null) {
                break missingId;
            }

            id = 2131297676;
            AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = 2131297677;
            AppCompatImageView ivRoomListTagLine = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomListTagLine == null) {
                break missingId;
            }

            id = 2131297776;
            AppCompatImageView icon7 = ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            id = 2131297777;
            AppCompatImageView ivUserRankLine = ViewBindings.findChildViewById(rootView, id);
            if (ivUserRankLine == null) {
                break missingId;
            }

            id = 2131298547;
            Space spaceCreateRoom = ViewBindings.findChildViewById(rootView, id);
            if (spaceCreateRoom == null) {
                break missingId;
            }

            id = 2131298938;
            // Text and action views come in pairs, text1 with tvCreateRoomNext and so on up to 4; every
            // view of each pair must be present for bind to succeed.
            CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131298939;
            GuideNextActionView tvCreateRoomNext = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateRoomNext == null) {
                break missingId;
            }

            id = 2131299144;
            CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131299145;
            GuideNextActionView tvJoinRoomNext = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinRoomNext == null) {
                break missingId;
            }

            id = 2131299417;
            CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = 2131299418;
            GuideNextActionView tvRoomListTagNext = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomListTagNext == null) {
                break missingId;
            }

            id = 2131299588;
            CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131299589;
            GuideNextActionView tvUserRankNext = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRankNext == null) {
                break missingId;
            }

            // rootView is cast only after every lookup has succeeded, so a missing child is
            // reported even when the root is not a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new GuideOverlayBinding((ConstraintLayout) rootView, cgCreateRoom, cgJoinRoom, cgRomListTag,
                    cgUserRank, highlight, icon1, ivCreateRoomLine, icon3, ivJoinRomLine, icon5, ivRoomListTagLine, icon7, ivUserRankLine,
                    spaceCreateRoom, text1, tvCreateRoomNext, text2, tvJoinRoomNext, text3, tvRoomListTagNext, text4, tvUserRankNext);
        }
        // getResourceName gives the package:type/name form of id for the message; an id unknown to
        // these Resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of inflate and bind are not forced to
        // catch anything.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
