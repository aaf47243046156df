/*
 * Wraps the panel_chat layout: a FrameLayout root holding a ConstraintLayout chat area, a
 * PanelSwitchLayout, an input EditText, a PanelContainer, a RecyclerView, an image, two text
 * views, a divider and a WindowInsetPlaceView. inflate creates the tree and hands it to bind,
 * which resolves ten children by ID in a fixed order. It either builds the binding or throws
 * NullPointerException naming the first missing ID. The root is stored twice, as rootView and as
 * panelFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class PanelChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CommonTextView commonText;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final PanelContainer panelContainer;

  /**
   * Not looked up by ID: bind sets it to the root, so panelFrame and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout panelFrame;

  @NonNull
  public final PanelSwitchLayout panelSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  /**
   * Parameter order does not follow field order: panelSwitch is third and panelFrame fifth, so
   * positional calls must follow this signature.
   */
  public PanelChatBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull PanelSwitchLayout panelSwitch, @NonNull EditText inputEdit,
      @NonNull FrameLayout panelFrame, @NonNull AppCompatImageView image,
      @NonNull PanelContainer panelContainer, @NonNull RecyclerView recyclerView,
      @NonNull CommonTextView commonText, @NonNull IconTextView iconText, @NonNull View divider,
      @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inputEdit = inputEdit;
    this.image = image;
    this.commonText = commonText;
    this.iconText = iconText;
    this.panelContainer = panelContainer;
    this.panelFrame = panelFrame;
    this.panelSwitch = panelSwitch;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the returned view is the panel_chat root. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.panel_switch;
      PanelSwitchLayout panelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitch == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // The cast sits between the input_edit and image lookups, so a root that is not a
      // FrameLayout throws ClassCastException only after the first three children were found.
      FrameLayout panelFrame = (FrameLayout) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.common_text;
      CommonTextView commonText = ViewBindings.findChildViewById(rootView, id);
      if (commonText == null) {
        break missingId;
      }

      id = R.id.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // Lookups run from chat_layout through inset_place. With both divider and inset_place
      // absent, only divider appears in the message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inset_place;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier cast already succeeded.
      return new PanelChatBinding((FrameLayout) rootView, contentLayout, panelSwitch, inputEdit,
          panelFrame, image, panelContainer, recyclerView, commonText, iconText, divider,
          insetPlace);
    }
    // id holds the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
