package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;
import com.solvotec.chat.weight.ChatInputView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Holds typed references to the views of one chat panel layout whose root is a PanelSwitchLayout.
 * Each field is set once in the constructor. None is null when built through bind, which throws
 * before construction if any view is absent.
 */
public final class ChatPanelBinding2 implements ViewBinding {
    @NonNull
    public final PanelSwitchLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting the
     * visibility of one of those views directly can be overridden when the layout is updated.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ChatInputView chatInput;

    @NonNull
    public final View divider;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    @NonNull
    public final AppCompatImageView imageView5;

    @NonNull
    public final AppCompatImageView imageView6;

    @NonNull
    public final AppCompatImageView imageView7;

    @NonNull
    public final AppCompatImageView imageView8;

    @NonNull
    public final AppCompatImageView imageView9;

    @NonNull
    public final PanelView panelView1;

    @NonNull
    public final PanelView panelView2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final CommonTextView commonText;

    @NonNull
    public final View contentView;

    @NonNull
    public final View footerView;

    /**
     * An inflated ViewStub replaces itself in its parent, so after inflation this field still
     * holds the stub object although it has left the view tree.
     */
    @NonNull
    public final ViewStub stubView1;

    @NonNull
    public final ViewStub stubView2;

    /**
     * Stores the views exactly as passed and checks nothing. Callers other than bind must pass
     * views taken from the same hierarchy.
     */
    public ChatPanelBinding2(@NonNull PanelSwitchLayout rootView, @NonNull Group firstGroup,
            @NonNull Group secondGroup, @NonNull ConstraintLayout rootLayout,
            @NonNull ChatInputView chatInput, @NonNull View divider, @NonNull IconTextView iconText,
            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
            @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
            @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
            @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
            @NonNull AppCompatImageView imageView9, @NonNull PanelView panelView1,
            @NonNull PanelView panelView2,
            @NonNull RecyclerView recyclerView, @NonNull Space space,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull CommonTextView commonText,
            @NonNull View contentView, @NonNull View footerView, @NonNull ViewStub stubView1,
            @NonNull ViewStub stubView2) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.rootLayout = rootLayout;
        this.chatInput = chatInput;
        this.divider = divider;
        this.iconText = iconText;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.panelView1 = panelView1;
        this.panelView2 = panelView2;
        this.recyclerView = recyclerView;
        this.space = space;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.commonText = commonText;
        this.contentView = contentView;
        this.footerView = footerView;
        this.stubView1 = stubView1;
        this.stubView2 = stubView2;
    }

    @Override
    @NonNull
    public PanelSwitchLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static ChatPanelBinding2 inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ChatPanelBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets it supply layout params while inflate still
        // returns the inflated root, not the parent, which is what bind needs.
        View root = inflater.inflate(2131493194, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind throws, the root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a PanelSwitchLayout with every listed ID among its descendants. A root of
     * another type fails the cast at construction with a ClassCastException, as does a found view
     * whose type differs from its field.
     */
    @NonNull
    public static ChatPanelBinding2 bind(
            @NonNull View rootView) {
        // On a missing view, id holds the ID that was looked up last.
        int id;
        // Lookups run in a fixed order and stop at the first one not found, so only that ID is
        // reported even when several are missing.
        missingId:
        {
            id = 2131296555;
            // findChildViewById looks only below rootView, so an ID set on the root itself is not
            // matched here.
            Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = 2131296560;
            Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = 2131296625;
            ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = 2131296899;
            ChatInputView chatInput = (ChatInputView) ViewBindings.findChildViewById(rootView, id);
            if (chatInput == null) {
                break missingId;
            }

            id = 2131297086;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131297232;
            IconTextView iconText = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = 2131297330;
            AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131297344;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131297382;
            AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = 2131297401;
            AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = 2131297492;
            AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = 2131297537;
            AppCompatImageView imageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = 2131297571;
            AppCompatImageView imageView7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = 2131297725;
            AppCompatImageView imageView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = 2131297763;
            AppCompatImageView imageView9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = 2131298116;
            PanelView panelView1 = (PanelView) ViewBindings.findChildViewById(rootView, id);
            if (panelView1 == null) {
                break missingId;
            }

            id = 2131298118;
            PanelView panelView2 = (PanelView) ViewBindings.findChildViewById(rootView, id);
            if (panelView2 == null) {
                break missingId;
            }

            id = 2131298309;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298589;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = 2131299240;
            AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131299348;
            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131299349;
            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = 2131299451;
            CommonTextView commonText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (commonText == null) {
                break missingId;
            }

            id = 2131299695;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = 2131299820;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = 2131299860;
            ViewStub stubView1 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubView1 == null) {
                break missingId;
            }

            id = 2131299865;
            ViewStub stubView2 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubView2 == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups have succeeded.
            return new ChatPanelBinding2((PanelSwitchLayout) rootView, firstGroup, secondGroup,
                    rootLayout, chatInput, divider, iconText, imageView1, imageView2, imageView3,
                    imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,
                    panelView1, panelView2, recyclerView, space, textView1, textView2,
                    textView3, commonText, contentView, footerView, stubView1, stubView2);
        }
        // getResourceName gives the "package:type/entry" form, so the message names the view
        // instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so code that catches failures from
        // bind must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
