/*
 * Gives typed access to the views of the chat_panel_3 layout through final fields: three
 * constraint areas, the input field, buttons, the content and panel containers, the message list
 * and several plain views. inflate builds the tree without attaching it, optionally adds it to the
 * parent, and then delegates to bind. bind looks up each child id in a fixed order and passes the
 * results to the constructor. The first id that cannot be found stops the lookups and is reported
 * in a NullPointerException, so a partly bound object is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class ChatPanelBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * Refers to the same object as root, because bind fills it from the root view.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final LinearContentContainer contentContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView sendText;

  @NonNull
  public final IconTextView iconButton;

  @NonNull
  public final View overlay;

  @NonNull
  public final View shadow;

  /**
   * Stores the references exactly as given, with no checks. bind is the path that ensures none are
   * missing, and it passes the same object as both rootView and bottomLayout.
   */
  public ChatPanelBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull EditText input, @NonNull View divider,
      @NonNull AppCompatImageView actionButton,
      @NonNull LinearContentContainer contentContainer, @NonNull LinearLayout toolbar,
      @NonNull PanelContainer panelContainer, @NonNull RecyclerView messageList,
      @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView sendText,
      @NonNull IconTextView iconButton, @NonNull View overlay, @NonNull View shadow) {
    this.root = rootView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.input = input;
    this.divider = divider;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.panelContainer = panelContainer;
    this.messageList = messageList;
    this.shadowLayout = shadowLayout;
    this.sendText = sendText;
    this.iconButton = iconButton;
    this.overlay = overlay;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatPanelBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPanelBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_panel_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPanelBinding3 bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId:
    {
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, R.id.middleLayout);
      if (middleLayout == null) {
        break missingId;
      }

      // Unlike the other fields, bottomLayout comes from casting the root, so no id is set before
      // it. A root that is not a ConstraintLayout fails here with ClassCastException, before input
      // and the later ids are looked up.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, R.id.input);
      if (input == null) {
        break missingId;
      }

      // The value stored in id must match the id passed to the lookup. If the two drift apart, the
      // error message would name the wrong view. This matters most for panel-prefixed ids like
      // this one, whose field name drops the prefix.
      id = R.id.panel_divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.panel_divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearContentContainer contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, R.id.panel_container);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, R.id.message_list);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.panel_shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, R.id.panel_shadow_layout);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.send_text;
      CommonTextView sendText = ViewBindings.findChildViewById(rootView, R.id.send_text);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.icon_button;
      IconTextView iconButton = ViewBindings.findChildViewById(rootView, R.id.icon_button);
      if (iconButton == null) {
        break missingId;
      }

      // overlay and shadow are typed as plain View, so a view of any class under these ids binds
      // without a cast failure. The typed lookups above would throw ClassCastException if the view
      // had a different class.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast again here for the root field; the earlier bottomLayout cast has already
      // proven it is a ConstraintLayout.
      return new ChatPanelBinding3((ConstraintLayout) rootView, topLayout, middleLayout, bottomLayout,
          input, divider, actionButton, contentContainer, toolbar, panelContainer, messageList,
          shadowLayout, sendText, iconButton, overlay, shadow);
    }
    // For example, if every view through message_list is found but panel_shadow_layout is not, the
    // exception names panel_shadow_layout, and send_text, icon_button, overlay and shadow are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
