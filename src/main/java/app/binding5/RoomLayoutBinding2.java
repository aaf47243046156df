/*
 * Holds typed references to the views of the room_layout tree, from custom containers and panel
 * views to plain frames, SVGA players and ViewStubs, so callers reach them as fields instead of
 * through ID lookups. inflate creates the tree and passes its root to bind, which resolves
 * twenty-seven children one by one and builds the binding through the constructor only if all are
 * present. Every field is final and set once, so the binding mirrors the tree as it stood at bind
 * time; views added or replaced later, such as by inflating a stub, are not reflected.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.room.core.clean.RoomCleanTouchReceiverContainer;
import com.solvotec.room.weight.RoomInputView;
import com.solvotec.room.weight.barrage.RoomBarrageContainer;
import com.solvotec.room.weight.gift.RoomGiftDrawerContainer;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomLayoutBinding2 implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to FrameLayout; getRoot returns it so the
     * whole tree can be attached or shown.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoomBarrageContainer barrage;

    @NonNull
    public final RoomInputView input;

    @NonNull
    public final ConstraintLayout layoutA;

    @NonNull
    public final ConstraintLayout layoutB;

    @NonNull
    public final RoomCleanTouchReceiverContainer cleanReceiver;

    @NonNull
    public final RoomGiftDrawerContainer giftDrawer;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final FrameLayout frameSix;

    @NonNull
    public final FrameLayout frameSeven;

    @NonNull
    public final IconTextView itvExitCleanScreen;

    @NonNull
    public final AppCompatImageView ivCleanScreen;

    @NonNull
    public final AppCompatImageView ivExitCleanScreen;

    @NonNull
    public final LinearLayout llPanelContainer;

    @NonNull
    public final WindowInsetPlaceView insetPlace;

    @NonNull
    public final PanelSwitchLayout panelSwitch;

    @NonNull
    public final Space spaceRoomCoreGift;

    @NonNull
    public final SVGAImageView svgaAdvanceRankingBg;

    @NonNull
    public final SVGAImageView svgaAdvanceRankingFg;

    /**
     * Kept as the ViewStub itself; a stub takes itself out of its parent when inflated, so after
     * that this reference points at a detached view and does not lead to the inflated content.
     */
    @NonNull
    public final ViewStub stubOne;

    @NonNull
    public final ViewStub stubTwo;

    @NonNull
    public final ViewStub stubThree;

    @NonNull
    public final ViewStub stubFour;

    @NonNull
    public final WindowInsetPlaceView insetPlaceBottom;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees each one
     * is non-null, so a direct caller has to supply real views for every parameter.
     */
    public RoomLayoutBinding2(@NonNull FrameLayout rootView, @NonNull RoomBarrageContainer barrage,
            @NonNull RoomInputView input, @NonNull ConstraintLayout layoutA,
            @NonNull ConstraintLayout layoutB, @NonNull RoomCleanTouchReceiverContainer cleanReceiver,
            @NonNull RoomGiftDrawerContainer giftDrawer, @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
            @NonNull FrameLayout frameFour, @NonNull FrameLayout frameFive,
            @NonNull FrameLayout frameSix, @NonNull FrameLayout frameSeven,
            @NonNull IconTextView itvExitCleanScreen, @NonNull AppCompatImageView ivCleanScreen,
            @NonNull AppCompatImageView ivExitCleanScreen, @NonNull LinearLayout llPanelContainer,
            @NonNull WindowInsetPlaceView insetPlace, @NonNull PanelSwitchLayout panelSwitch,
            @NonNull Space spaceRoomCoreGift, @NonNull SVGAImageView svgaAdvanceRankingBg,
            @NonNull SVGAImageView svgaAdvanceRankingFg, @NonNull ViewStub stubOne, @NonNull ViewStub stubTwo,
            @NonNull ViewStub stubThree, @NonNull ViewStub stubFour,
            @NonNull WindowInsetPlaceView insetPlaceBottom) {
        this.rootView = rootView;
        this.barrage = barrage;
        this.input = input;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.cleanReceiver = cleanReceiver;
        this.giftDrawer = giftDrawer;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.itvExitCleanScreen = itvExitCleanScreen;
        this.ivCleanScreen = ivCleanScreen;
        this.ivExitCleanScreen = ivExitCleanScreen;
        this.llPanelContainer = llPanelContainer;
        this.insetPlace = insetPlace;
        this.panelSwitch = panelSwitch;
        this.spaceRoomCoreGift = spaceRoomCoreGift;
        this.svgaAdvanceRankingBg = svgaAdvanceRankingBg;
        this.svgaAdvanceRankingFg = svgaAdvanceRankingFg;
        this.stubOne = stubOne;
        this.stubTwo = stubTwo;
        this.stubThree = stubThree;
        this.stubFour = stubFour;
        this.insetPlaceBottom = insetPlaceBottom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params are not built from any container, and the
        // tree is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from the parent without attaching
        // it, so attaching stays under the control of attachToParent.
        View root = inflater.inflate(R.layout.room_layout, parent, false);
        // Attaching happens after inflation is complete, so bind sees the same tree whether or not
        // it was added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomLayoutBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in field order and stop at the first missing view, so a layout
            // missing both barrage and input reports only barrage.
            id = R.id.barrage;
            // findChildViewById returns a generic type, so a view found under this ID but of
            // another class throws ClassCastException on this assignment rather than being treated
            // as missing.
            RoomBarrageContainer barrage = ViewBindings.findChildViewById(rootView, id);
            if (barrage == null) {
                break missingId;
            }

            id = R.id.input;
            RoomInputView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.layout_a;
            ConstraintLayout layoutA = ViewBindings.findChildViewById(rootView, id);
            if (layoutA == null) {
                break missingId;
            }

            id = R.id.layout_b;
            ConstraintLayout layoutB = ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = R.id.clean_receiver;
            RoomCleanTouchReceiverContainer cleanReceiver = ViewBindings.findChildViewById(rootView, id);
            if (cleanReceiver == null) {
                break missingId;
            }

            id = R.id.gift_drawer;
            RoomGiftDrawerContainer giftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (giftDrawer == null) {
                break missingId;
            }

            // The seven frames are plain FrameLayouts told apart only by their IDs; each must be
            // present, and two swapped IDs in the layout would swap the containers with no error
            // raised here.
            id = R.id.frame_one;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frame_two;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.frame_three;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.frame_four;
            FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
            if (frameFour == null) {
                break missingId;
            }

            id = R.id.frame_five;
            FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
            if (frameFive == null) {
                break missingId;
            }

            id = R.id.frame_six;
            FrameLayout frameSix = ViewBindings.findChildViewById(rootView, id);
            if (frameSix == null) {
                break missingId;
            }

            id = R.id.frame_seven;
            FrameLayout frameSeven = ViewBindings.findChildViewById(rootView, id);
            if (frameSeven == null) {
                break missingId;
            }

            // The three fields that follow are resolved from IDs whose names differ from the field
            // names (s_clicking, t_clean_center, s_release_center), so the layout has to carry
            // these IDs and not ones matching the fields.
            id = R.id.s_clicking;
            IconTextView itvExitCleanScreen = ViewBindings.findChildViewById(rootView, id);
            if (itvExitCleanScreen == null) {
                break missingId;
            }

            id = R.id.t_clean_center;
            AppCompatImageView ivCleanScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivCleanScreen == null) {
                break missingId;
            }

            id = R.id.s_release_center;
            AppCompatImageView ivExitCleanScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivExitCleanScreen == null) {
                break missingId;
            }

            id = R.id.ll_panel_container;
            LinearLayout llPanelContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPanelContainer == null) {
                break missingId;
            }

            // insetPlace and insetPlaceBottom are two separate WindowInsetPlaceView lookups under
            // different IDs, and bind needs both.
            id = R.id.inset_place;
            WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
            if (insetPlace == null) {
                break missingId;
            }

            id = R.id.panel_switch;
            PanelSwitchLayout panelSwitch = ViewBindings.findChildViewById(rootView, id);
            if (panelSwitch == null) {
                break missingId;
            }

            id = R.id.space_room_core_gift;
            Space spaceRoomCoreGift = ViewBindings.findChildViewById(rootView, id);
            if (spaceRoomCoreGift == null) {
                break missingId;
            }

            // The SVGA players are found under svga_view_1 and svga_view_2 and stored as the Bg
            // and Fg fields respectively; swapping those IDs in the layout swaps which field each
            // player lands in.
            id = R.id.svga_view_1;
            SVGAImageView svgaAdvanceRankingBg = ViewBindings.findChildViewById(rootView, id);
            if (svgaAdvanceRankingBg == null) {
                break missingId;
            }

            id = R.id.svga_view_2;
            SVGAImageView svgaAdvanceRankingFg = ViewBindings.findChildViewById(rootView, id);
            if (svgaAdvanceRankingFg == null) {
                break missingId;
            }

            // The stubs are looked up as ViewStub, so bind has to run before any of them is
            // inflated; an inflated stub has left the tree, and its ID then finds either nothing
            // or a view that is not a stub, and bind throws.
            id = R.id.stub_one;
            ViewStub stubOne = ViewBindings.findChildViewById(rootView, id);
            if (stubOne == null) {
                break missingId;
            }

            id = R.id.stub_two;
            ViewStub stubTwo = ViewBindings.findChildViewById(rootView, id);
            if (stubTwo == null) {
                break missingId;
            }

            id = R.id.stub_three;
            ViewStub stubThree = ViewBindings.findChildViewById(rootView, id);
            if (stubThree == null) {
                break missingId;
            }

            id = R.id.stub_four;
            ViewStub stubFour = ViewBindings.findChildViewById(rootView, id);
            if (stubFour == null) {
                break missingId;
            }

            id = R.id.inset_place_bottom;
            WindowInsetPlaceView insetPlaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (insetPlaceBottom == null) {
                break missingId;
            }

            // The cast expects a FrameLayout root; a root of another type throws
            // ClassCastException here, after all twenty-seven lookups have already succeeded.
            return new RoomLayoutBinding2((FrameLayout) rootView, barrage, input, layoutA, layoutB,
                    cleanReceiver, giftDrawer, frameOne, frameTwo, frameThree, frameFour, frameFive,
                    frameSix, frameSeven, itvExitCleanScreen, ivCleanScreen, ivExitCleanScreen, llPanelContainer, insetPlace,
                    panelSwitch, spaceRoomCoreGift, svgaAdvanceRankingBg, svgaAdvanceRankingFg, stubOne, stubTwo, stubThree, stubFour,
                    insetPlaceBottom);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into a
        // package:type/entry name, so a missing stub_four produces a message ending in
        // ":id/stub_four".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
