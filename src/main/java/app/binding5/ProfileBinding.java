/*
 * Binds a frame-layout screen made of many children: an avatar, two constraint groups, a
 * swipe-refresh container, a recycler view, a linear layout, several text and icon views, a
 * divider and an inset placeholder view. inflate and inflateAttached inflate the layout and pass
 * the root to bind. bind resolves the eighteen children one by one in a fixed order and calls the
 * constructor only when all are found. The constructor copies each view into a final field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CompositionAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CompositionAvatarView compositionAvatar;

    /**
     * Group is a ConstraintLayout helper: changing its visibility changes the visibility of every
     * view it references. So this field and groupList each control a set of views rather than a
     * single view.
     */
    @NonNull
    public final Group cgBoundGroup;

    @NonNull
    public final CommonTextView primaryTextView;

    @NonNull
    public final Group groupList;

    @NonNull
    public final CommonTextView secondaryTextView;

    @NonNull
    public final IconTextView iconView;

    /** The create-new-group button, the same view as iconView. */
    @NonNull
    public final IconTextView itvCreateNewGroup;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearGroupEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final CommonTextView tvCreateGroup;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final CommonTextView badgeTextView;

    @NonNull
    public final CommonTextView tvGroupRole;

    /**
     * divider is bound as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final WindowInsetPlaceView insetPlaceView;

    /**
     * The parameter order matches the lookup order in bind. Swapping two parameters of the same
     * type, such as two CommonTextViews, would still compile but would store the wrong views.
     */
    public ProfileBinding(@NonNull FrameLayout root,
        @NonNull CompositionAvatarView compositionAvatar, @NonNull Group cgBoundGroup,
        @NonNull CommonTextView primaryTextView, @NonNull Group groupList,
        @NonNull CommonTextView secondaryTextView, @NonNull IconTextView iconView,
        @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearGroupEmpty,
        @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
        @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView,
        @NonNull CommonTextView tvCreateGroup, @NonNull AppCompatTextView tvDelete,
        @NonNull CommonTextView badgeTextView, @NonNull CommonTextView tvGroupRole,
        @NonNull View divider, @NonNull WindowInsetPlaceView insetPlaceView) {
      this.root = root;
      this.compositionAvatar = compositionAvatar;
      this.cgBoundGroup = cgBoundGroup;
      this.primaryTextView = primaryTextView;
      this.groupList = groupList;
      this.secondaryTextView = secondaryTextView;
      this.iconView = iconView;
      // No separate view is looked up for this field, so any change made through either field
      // affects the same child.
      this.itvCreateNewGroup = iconView;
      this.imageView = imageView;
      this.linearGroupEmpty = linearGroupEmpty;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.titleTextView = titleTextView;
      this.subtitleTextView = subtitleTextView;
      this.tvCreateGroup = tvCreateGroup;
      this.tvDelete = tvDelete;
      this.badgeTextView = badgeTextView;
      this.tvGroupRole = tvGroupRole;
      this.divider = divider;
      this.insetPlaceView = insetPlaceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return root;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies only layout params; addView attaches the root below, so attachToParent
      // true needs a non-null parent.
      View root = inflater.inflate(2131493151, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      // The eighteen lookups run in the order below and stop at the first absent view. For
      // example, if both the recycler view and the divider were missing, the exception would name
      // the recycler view's id, and the later lookups would never run.
      missingId: {
        id = 2131296481;
        CompositionAvatarView compositionAvatar = ViewBindings.findChildViewById(rootView, id);
        if (compositionAvatar == null) {
          break missingId;
        }

        id = 2131296517;
        Group cgBoundGroup = ViewBindings.findChildViewById(rootView, id);
        if (cgBoundGroup == null) {
          break missingId;
        }

        id = 2131296800;
        CommonTextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (primaryTextView == null) {
          break missingId;
        }

        id = 2131297041;
        Group groupList = ViewBindings.findChildViewById(rootView, id);
        if (groupList == null) {
          break missingId;
        }

        id = 2131297155;
        CommonTextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondaryTextView == null) {
          break missingId;
        }

        id = 2131297189;
        IconTextView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131297391;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = 2131297885;
        LinearLayout linearGroupEmpty = ViewBindings.findChildViewById(rootView, id);
        if (linearGroupEmpty == null) {
          break missingId;
        }

        id = 2131298287;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = 2131298657;
        // findChildViewById is generic, so the declared type of each local fixes what its result
        // is cast to. A view of a different class under this id would fail with a
        // ClassCastException at this assignment.
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = 2131298772;
        AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
          break missingId;
        }

        id = 2131298839;
        AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleTextView == null) {
          break missingId;
        }

        id = 2131298937;
        CommonTextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
        if (tvCreateGroup == null) {
          break missingId;
        }

        id = 2131298959;
        AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
        if (tvDelete == null) {
          break missingId;
        }

        id = 2131299072;
        CommonTextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
        if (badgeTextView == null) {
          break missingId;
        }

        id = 2131299076;
        CommonTextView tvGroupRole = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupRole == null) {
          break missingId;
        }

        id = 2131299670;
        // This view is looked up as a plain View, so a view of any class under this id satisfies
        // the check.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = 2131299882;
        WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
        if (insetPlaceView == null) {
          break missingId;
        }

        // The root must be a FrameLayout for this cast, and the arguments follow the constructor's
        // parameter order exactly.
        return new ProfileBinding((FrameLayout) rootView, compositionAvatar, cgBoundGroup,
            primaryTextView, groupList, secondaryTextView, iconView, imageView, linearGroupEmpty,
            recyclerView, swipeRefresh, titleTextView, subtitleTextView, tvCreateGroup,
            tvDelete, badgeTextView, tvGroupRole, divider, insetPlaceView);
      }
      // This line is reachable only through a break, so id always holds the id of the lookup that
      // failed. getResourceName turns that numeric id into its full resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
