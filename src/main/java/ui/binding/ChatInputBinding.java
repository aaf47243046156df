/*
 * Holds direct references to the twenty views of the chat_input layout so callers avoid repeated
 * id lookups: the root ConstraintLayout plus nineteen descendants, among them an edit field, six
 * action icons, a panel switcher and a message list. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves every descendant in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find. An instance keeps no
 * state beyond these final references, and getRoot exposes the top view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.commonbase.weight.rv.BetterRecyclerView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code accept this binding and reach its top view through
 * getRoot without knowing the layout.
 */
public final class ChatInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CommonAvatarView avatarView;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView actionIcon1;

    @NonNull
    public final AppCompatImageView actionIcon2;

    @NonNull
    public final AppCompatImageView actionIcon3;

    @NonNull
    public final AppCompatImageView actionIcon4;

    @NonNull
    public final AppCompatImageView actionIcon5;

    @NonNull
    public final AppCompatImageView actionIcon6;

    @NonNull
    public final LanguageInfoViewV2 languageInfo;

    @NonNull
    public final PanelView panelView;

    @NonNull
    public final PanelSwitchLayout panelSwitchLayout;

    @NonNull
    public final BetterRecyclerView messageList;

    @NonNull
    public final ShadowLayout shadowContainer;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final CommonTextView textView;

    @NonNull
    public final TvNickname nickname;

    /**
     * Stores each reference exactly as passed and checks nothing itself; bind calls it only after
     * all nineteen lookups returned non-null, so code that builds an instance directly must supply
     * that guarantee.
     */
    public ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
                            @NonNull ConstraintLayout layout, @NonNull CommonAvatarView avatarView,
                            @NonNull AppCompatEditText inputField, @NonNull View divider,
                            @NonNull AppCompatImageView actionIcon1,
                            @NonNull AppCompatImageView actionIcon2,
                            @NonNull AppCompatImageView actionIcon3,
                            @NonNull AppCompatImageView actionIcon4,
                            @NonNull AppCompatImageView actionIcon5,
                            @NonNull AppCompatImageView actionIcon6,
                            @NonNull LanguageInfoViewV2 languageInfo,
                            @NonNull PanelView panelView,
                            @NonNull PanelSwitchLayout panelSwitchLayout,
                            @NonNull BetterRecyclerView messageList,
                            @NonNull ShadowLayout shadowContainer, @NonNull IconTextView iconText,
                            @NonNull CommonTextView textView, @NonNull TvNickname nickname) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.layout = layout;
        this.avatarView = avatarView;
        this.inputField = inputField;
        this.divider = divider;
        this.actionIcon1 = actionIcon1;
        this.actionIcon2 = actionIcon2;
        this.actionIcon3 = actionIcon3;
        this.actionIcon4 = actionIcon4;
        this.actionIcon5 = actionIcon5;
        this.actionIcon6 = actionIcon6;
        this.languageInfo = languageInfo;
        this.panelView = panelView;
        this.panelSwitchLayout = panelSwitchLayout;
        this.messageList = messageList;
        this.shadowContainer = shadowContainer;
        this.iconText = iconText;
        this.textView = textView;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // that parent but still return the layout's own root; with true it would return parent,
        // and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        // The view is added to parent before bind runs, so if bind throws for a missing id, root
        // is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the value assigned before the failing lookup
        // survives the break and can be turned into the error message.
        int id;
        // Each step stores a resource id, searches the descendants of rootView for it, and breaks
        // out of the block on null; control reaches the return only if all nineteen lookups
        // succeed.
        missingId: {
            id = R.id.avatar;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view with this id but of another class throws ClassCastException here
            // instead of reaching the null check.
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.avatarView;
            CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.input_field;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // actionIcon1 is the one icon not found by an action_icon_ id; it is looked up by
            // R.id.image, so the layout must keep that id on this view.
            id = R.id.image;
            AppCompatImageView actionIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon1 == null) {
                break missingId;
            }

            id = R.id.action_icon_2;
            AppCompatImageView actionIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon2 == null) {
                break missingId;
            }

            id = R.id.action_icon_3;
            AppCompatImageView actionIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon3 == null) {
                break missingId;
            }

            id = R.id.action_icon_4;
            AppCompatImageView actionIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon4 == null) {
                break missingId;
            }

            id = R.id.action_icon_5;
            AppCompatImageView actionIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon5 == null) {
                break missingId;
            }

            id = R.id.action_icon_6;
            AppCompatImageView actionIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon6 == null) {
                break missingId;
            }

            id = R.id.languageInfo;
            LanguageInfoViewV2 languageInfo = ViewBindings.findChildViewById(rootView, id);
            if (languageInfo == null) {
                break missingId;
            }

            id = R.id.panelView;
            PanelView panelView = ViewBindings.findChildViewById(rootView, id);
            if (panelView == null) {
                break missingId;
            }

            id = R.id.panelSwitchLayout;
            PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelSwitchLayout == null) {
                break missingId;
            }

            id = R.id.message_list;
            BetterRecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.shadow_container;
            ShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (shadowContainer == null) {
                break missingId;
            }

            id = R.id.icon_text;
            IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.textView;
            CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.nickname;
            TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root throws
            // ClassCastException here even after every child was found.
            return new ChatInputBinding((ConstraintLayout) rootView, avatar, layout, avatarView,
                    inputField, divider, actionIcon1, actionIcon2, actionIcon3, actionIcon4,
                    actionIcon5, actionIcon6, languageInfo, panelView, panelSwitchLayout, messageList,
                    shadowContainer, iconText, textView, nickname);
        }
        // getResourceName yields the full package:type/entry form, so a missing nickname view
        // produces "Missing required view with ID: " followed by a name ending in id/nickname,
        // thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
