/*
 * Turns the chat_panel layout into typed references to its views. inflate builds the view tree
 * from the layout and hands it to bind. bind looks up each required child by ID in a fixed order
 * and, only when every lookup succeeds, passes them all to the constructor, which stores them in
 * public final fields. bind can also be called on its own for a tree already inflated from the
 * same layout. The root must be a PanelSwitchLayout and all thirty-two children must be present;
 * the first missing one stops the lookups, and bind throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.solvotec.chat.weight.ChatInputView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ChatPanelBinding implements ViewBinding {
  /**
   * The root as passed to bind, cast to PanelSwitchLayout. getRoot hands out this view, so it, not
   * contentLayout, is what gets added to a parent or set as a screen's content.
   */
  @NonNull
  public final PanelSwitchLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it pushes its visibility to the views it lists
   * by ID, so hiding groupTop or groupBottom hides those views as well.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ChatInputView inputView;

  /**
   * Flow is likewise a ConstraintLayout helper that lays out the views it references by ID rather
   * than holding them as children.
   */
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final IconTextView emojiButton;

  /**
   * imageView1 to imageView13 are each required, and bind finds them in numeric order, so among
   * several absent ones the lowest-numbered is the one reported.
   */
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
  public final AppCompatImageView imageView10;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final AppCompatImageView imageView12;

  @NonNull
  public final AppCompatImageView imageView13;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView emojiPanel;

  @NonNull
  public final PanelView morePanel;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText1;

  @NonNull
  public final AppCompatTextView actionText2;

  @NonNull
  public final AppCompatTextView actionText3;

  @NonNull
  public final CommonTextView hintText;

  /**
   * A ViewStub leaves the hierarchy once inflated, so these fields keep pointing at the stub
   * itself. bind must therefore run before either stub is inflated, or its lookup returns null and
   * bind throws.
   */
  @NonNull
  public final ViewStub stubTop;

  @NonNull
  public final ViewStub stubBottom;

  public ChatPanelBinding(@NonNull PanelSwitchLayout rootView, @NonNull Group groupTop,
      @NonNull Group groupBottom, @NonNull ConstraintLayout contentLayout,
      @NonNull ChatInputView inputView, @NonNull Flow flowLayout, @NonNull View dividerView,
      @NonNull IconTextView emojiButton, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull AppCompatImageView imageView7,
      @NonNull AppCompatImageView imageView8, @NonNull AppCompatImageView imageView9,
      @NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView11,
      @NonNull AppCompatImageView imageView12, @NonNull AppCompatImageView imageView13,
      @NonNull PanelContainer panelContainer, @NonNull PanelView emojiPanel,
      @NonNull PanelView morePanel, @NonNull RecyclerView messageList,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull AppCompatTextView actionText1, @NonNull AppCompatTextView actionText2,
      @NonNull AppCompatTextView actionText3, @NonNull CommonTextView hintText,
      @NonNull ViewStub stubTop, @NonNull ViewStub stubBottom) {
    this.rootView = rootView;
    this.groupTop = groupTop;
    this.groupBottom = groupBottom;
    this.contentLayout = contentLayout;
    this.inputView = inputView;
    this.flowLayout = flowLayout;
    this.dividerView = dividerView;
    this.emojiButton = emojiButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.panelContainer = panelContainer;
    this.emojiPanel = emojiPanel;
    this.morePanel = morePanel;
    this.messageList = messageList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText1 = actionText1;
    this.actionText2 = actionText2;
    this.actionText3 = actionText3;
    this.hintText = hintText;
    this.stubTop = stubTop;
    this.stubBottom = stubBottom;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build the root's layout params from, and
    // the root's own layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. Attaching is left to
    // the next step, so the view returned here is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.chat_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree: each child is found by ID, cast to its declared type
   * and checked for null, then all are passed to the constructor. The root type is checked only by
   * the cast at the end, so a wrong root fails with ClassCastException after every child has been
   * found.
   */
  @NonNull
  public static ChatPanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    // Every break from this labeled block skips the constructor call and lands on the throw below,
    // so bind either returns a complete binding or throws.
    missingId: {
      id = R.id.groupTop;
      // findChildViewById searches inside rootView's children, not rootView itself. A view found
      // under this ID but of another class makes the cast throw ClassCastException instead of
      // reaching the null check.
      Group groupTop = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.groupBottom;
      Group groupBottom = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inputView;
      ChatInputView inputView = (ChatInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      Flow flowLayout = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Kept as a plain View with no cast, so a view of any class under this ID is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      IconTextView emojiButton = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      AppCompatImageView imageView7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      AppCompatImageView imageView10 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      AppCompatImageView imageView11 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      AppCompatImageView imageView12 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      AppCompatImageView imageView13 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      PanelContainer panelContainer = (PanelContainer) ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.emojiPanel;
      PanelView emojiPanel = (PanelView) ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.morePanel;
      PanelView morePanel = (PanelView) ViewBindings.findChildViewById(rootView, id);
      if (morePanel == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.titleText;
      CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CommonTextView subtitleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionText1;
      AppCompatTextView actionText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText1 == null) {
        break missingId;
      }

      id = R.id.actionText2;
      AppCompatTextView actionText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText2 == null) {
        break missingId;
      }

      id = R.id.actionText3;
      AppCompatTextView actionText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText3 == null) {
        break missingId;
      }

      id = R.id.hintText;
      CommonTextView hintText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.stubTop;
      ViewStub stubTop = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubTop == null) {
        break missingId;
      }

      id = R.id.stubBottom;
      ViewStub stubBottom = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubBottom == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which matches the lookup order above.
      // Swapping two of the same type, such as two image views, would still compile but would bind
      // the wrong views.
      return new ChatPanelBinding((PanelSwitchLayout) rootView, groupTop, groupBottom, contentLayout,
          inputView, flowLayout, dividerView, emojiButton, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10,
          imageView11, imageView12, imageView13, panelContainer, emojiPanel, morePanel, messageList,
          titleText, subtitleText, actionText1, actionText2, actionText3, hintText, stubTop,
          stubBottom);
    }
    // Runs only after a break, when id still holds the ID of the failed lookup. getResourceName
    // gives the full name in package:type/entry form, so a missing emoji button yields a message
    // ending in ":id/emojiButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
