/*
 * Wraps one inflated chat panel layout whose root is a PanelSwitchLayout and keeps a typed, final
 * reference to each required child view. inflate builds the view tree and hands it to bind, which
 * looks up every child by ID in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The constructor also resolves five
 * more views itself through R.id lookups on the root, which is why bind checks those same IDs
 * before calling it. Every field is set once in the constructor and never reassigned.
 */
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
 * Implements ViewBinding so holders reach the root through getRoot(); instances built by bind get
 * non-null views for every constructor argument.
 */
public final class ChatPanelBinding2 implements ViewBinding {
    @NonNull
    public final PanelSwitchLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references, so this field and cgQuote toggle whole sets of views at once.
     */
    @NonNull
    public final Group cgNewMsgTip;

    @NonNull
    public final Group cgQuote;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ChatInputView chatInput;

    /**
     * Held as a plain View, so any view class with this ID meets the lookup in bind.
     */
    @NonNull
    public final View viewUnableClick;

    @NonNull
    public final IconTextView itvToMentionMsg;

    @NonNull
    public final AppCompatImageView ivAvatar1;

    @NonNull
    public final AppCompatImageView ivAvatar2;

    @NonNull
    public final AppCompatImageView ivAvatar3;

    @NonNull
    public final AppCompatImageView ivCapsuleToyEntrance;

    @NonNull
    public final AppCompatImageView ivClearQuote;

    @NonNull
    public final AppCompatImageView ivCreateRoom;

    @NonNull
    public final AppCompatImageView ivEmoji;

    @NonNull
    public final AppCompatImageView ivInvite;

    @NonNull
    public final AppCompatImageView ivMedia;

    @NonNull
    public final PanelView panelView1;

    @NonNull
    public final PanelView panelView2;

    @NonNull
    public final RecyclerView rvMsg;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView tvNewMsgCount;

    @NonNull
    public final AppCompatTextView tvOnlineNum;

    @NonNull
    public final AppCompatTextView tvQuoteContent;

    @NonNull
    public final CommonTextView tvQuoteName;

    /**
     * contentView and footerView are plain Views, so bind accepts whatever view type carries their
     * IDs.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final View footerView;

    /**
     * Points at the stub itself; once a ViewStub is inflated it removes itself from its parent, so
     * after that this reference sits outside the tree and the inflated view has to come from
     * inflate()'s return value.
     */
    @NonNull
    public final ViewStub vsMemberApplyTip;

    @NonNull
    public final ViewStub vsOnline;


    /**
     * Unlike the fields above, this one and the next four are not constructor parameters; the
     * constructor fills them by findViewById on the root, so they depend on the root tree already
     * holding these IDs.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText etInput;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNewMsgTip;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSound;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTranslate;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvSend;
    public ChatPanelBinding2(@NonNull PanelSwitchLayout rootView, @NonNull Group cgNewMsgTip,
            @NonNull Group cgQuote, @NonNull ConstraintLayout rootLayout,
            @NonNull ChatInputView chatInput, @NonNull View viewUnableClick, @NonNull IconTextView itvToMentionMsg,
            @NonNull AppCompatImageView ivAvatar1, @NonNull AppCompatImageView ivAvatar2,
            @NonNull AppCompatImageView ivAvatar3, @NonNull AppCompatImageView ivCapsuleToyEntrance,
            @NonNull AppCompatImageView ivClearQuote, @NonNull AppCompatImageView ivCreateRoom,
            @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivInvite,
            @NonNull AppCompatImageView ivMedia, @NonNull PanelView panelView1,
            @NonNull PanelView panelView2,
            @NonNull RecyclerView rvMsg, @NonNull Space space,
            @NonNull AppCompatTextView tvNewMsgCount, @NonNull AppCompatTextView tvOnlineNum,
            @NonNull AppCompatTextView tvQuoteContent, @NonNull CommonTextView tvQuoteName,
            @NonNull View contentView, @NonNull View footerView, @NonNull ViewStub vsMemberApplyTip,
            @NonNull ViewStub vsOnline) {
        // These five lookups run on the passed root before any field is assigned; each cast throws
        // ClassCastException if the view found under that ID has another type.
        this.etInput = (androidx.appcompat.widget.AppCompatEditText) rootView.findViewById(R.id.et_input);
        this.ivNewMsgTip = (androidx.appcompat.widget.AppCompatImageView) rootView.findViewById(R.id.iv_new_msg_tip);
        this.ivSound = (androidx.appcompat.widget.AppCompatImageView) rootView.findViewById(R.id.iv_sound);
        this.ivTranslate = (androidx.appcompat.widget.AppCompatImageView) rootView.findViewById(R.id.iv_translate);
        this.tvSend = (android.widget.TextView) rootView.findViewById(R.id.tv_send);
        // The remaining fields are stored exactly as passed with no checks, so non-null values
        // depend on the caller, which bind supplies after its lookups.
        this.rootView = rootView;
        this.cgNewMsgTip = cgNewMsgTip;
        this.cgQuote = cgQuote;
        this.rootLayout = rootLayout;
        this.chatInput = chatInput;
        this.viewUnableClick = viewUnableClick;
        this.itvToMentionMsg = itvToMentionMsg;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivCapsuleToyEntrance = ivCapsuleToyEntrance;
        this.ivClearQuote = ivClearQuote;
        this.ivCreateRoom = ivCreateRoom;
        this.ivEmoji = ivEmoji;
        this.ivInvite = ivInvite;
        this.ivMedia = ivMedia;
        this.panelView1 = panelView1;
        this.panelView2 = panelView2;
        this.rvMsg = rvMsg;
        this.space = space;
        this.tvNewMsgCount = tvNewMsgCount;
        this.tvOnlineNum = tvOnlineNum;
        this.tvQuoteContent = tvQuoteContent;
        this.tvQuoteName = tvQuoteName;
        this.contentView = contentView;
        this.footerView = footerView;
        this.vsMemberApplyTip = vsMemberApplyTip;
        this.vsOnline = vsOnline;
    }

    @Override
    @NonNull
    public PanelSwitchLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPanelBinding2 inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPanelBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it; attaching separately below keeps the returned view the
        // layout root, not the parent, for bind.
        View root = inflater.inflate(2131493194, parent, false);
        // attachToParent true with a null parent throws NullPointerException here, so a parent is
        // required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPanelBinding2 bind(
            @NonNull View rootView) {
        // On a missing view, id holds the ID that was looked up last.
        int id;
        // The labeled block is a single exit: any failed lookup breaks out of it to the throw
        // below, while full success returns from inside it.
        missingId:
        {
            id = 2131296555;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the ID; a view of another type fails the cast with
            // ClassCastException instead.
            Group cgNewMsgTip = (Group) ViewBindings.findChildViewById(rootView, id);
            if (cgNewMsgTip == null) {
                break missingId;
            }

            id = 2131296560;
            Group cgQuote = (Group) ViewBindings.findChildViewById(rootView, id);
            if (cgQuote == null) {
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
            View viewUnableClick = ViewBindings.findChildViewById(rootView, id);
            if (viewUnableClick == null) {
                break missingId;
            }

            id = 2131297232;
            IconTextView itvToMentionMsg = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvToMentionMsg == null) {
                break missingId;
            }

            id = 2131297330;
            AppCompatImageView ivAvatar1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar1 == null) {
                break missingId;
            }

            id = 2131297344;
            AppCompatImageView ivAvatar2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = 2131297382;
            AppCompatImageView ivAvatar3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar3 == null) {
                break missingId;
            }

            id = 2131297401;
            AppCompatImageView ivCapsuleToyEntrance = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCapsuleToyEntrance == null) {
                break missingId;
            }

            id = 2131297492;
            AppCompatImageView ivClearQuote = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClearQuote == null) {
                break missingId;
            }

            id = 2131297537;
            AppCompatImageView ivCreateRoom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCreateRoom == null) {
                break missingId;
            }

            id = 2131297571;
            AppCompatImageView ivEmoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = 2131297725;
            AppCompatImageView ivInvite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInvite == null) {
                break missingId;
            }

            id = 2131297763;
            AppCompatImageView ivMedia = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMedia == null) {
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
            RecyclerView rvMsg = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMsg == null) {
                break missingId;
            }

            id = 2131298589;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = 2131299240;
            AppCompatTextView tvNewMsgCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewMsgCount == null) {
                break missingId;
            }

            id = 2131299348;
            AppCompatTextView tvOnlineNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            id = 2131299349;
            AppCompatTextView tvQuoteContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteContent == null) {
                break missingId;
            }

            id = 2131299451;
            CommonTextView tvQuoteName = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteName == null) {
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
            // Finds the stub only while it is still uninflated; once inflated it has left the
            // tree, so binding the same root again after that fails at this lookup.
            ViewStub vsMemberApplyTip = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (vsMemberApplyTip == null) {
                break missingId;
            }

            id = 2131299865;
            ViewStub vsOnline = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (vsOnline == null) {
                break missingId;
            }

            // Checks the five IDs the constructor resolves on its own, so a layout lacking any of
            // them fails with the same message instead of leaving a final field null; id is set
            // before each check so the error names the absent one.
            for (int extraId : new int[] {R.id.et_input, R.id.iv_new_msg_tip, R.id.iv_sound,
                    R.id.iv_translate, R.id.tv_send}) {
                id = extraId;
                if (ViewBindings.findChildViewById(rootView, id) == null) {
                    break missingId;
                }
            }

            // Reached only after all thirty-two lookups have succeeded.
            return new ChatPanelBinding2((PanelSwitchLayout) rootView, cgNewMsgTip, cgQuote,
                    rootLayout, chatInput, viewUnableClick, itvToMentionMsg, ivAvatar1, ivAvatar2, ivAvatar3,
                    ivCapsuleToyEntrance, ivClearQuote, ivCreateRoom, ivEmoji, ivInvite, ivMedia,
                    panelView1, panelView2, rvMsg, space, tvNewMsgCount, tvOnlineNum,
                    tvQuoteContent, tvQuoteName, contentView, footerView, vsMemberApplyTip, vsOnline);
        }
        // Example: if cgNewMsgTip and cgQuote are found but rootLayout is not, id still holds the
        // value set just before the rootLayout lookup, so that resource's name, in
        // package:type/entry form, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding ends here; no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
