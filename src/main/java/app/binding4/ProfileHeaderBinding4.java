package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Here the root is the ViewGroup the caller passed to inflate. It is typed as View and never cast.
 */
public final class ProfileHeaderBinding4 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView dengji;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView gift;

  @NonNull
  public final CommonTextView gzgs;

  @NonNull
  public final AppCompatImageView guard;

  @NonNull
  public final CommonTextView messageBoardInfoTv;

  /**
   * dengji, gift and guard share one type, as do gzgs and messageBoardInfoTv, so swapped arguments
   * compile without error.
   */
  public ProfileHeaderBinding4(@NonNull View rootView, @NonNull CircleImageView avatarView,
      @NonNull AppCompatImageView dengji, @NonNull AppCompatImageView gift,
      @NonNull AppCompatImageView guard, @NonNull CommonTextView gzgs,
      @NonNull CommonTextView messageBoardInfoTv, @NonNull View divider1) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dengji = dengji;
    this.gift = gift;
    this.guard = guard;
    this.gzgs = gzgs;
    this.messageBoardInfoTv = messageBoardInfoTv;
    this.divider1 = divider1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding4 bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131296612;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131297405;
      AppCompatImageView dengji = ViewBindings.findChildViewById(rootView, id);
      if (dengji == null) {
        break missingId;
      }

      id = 2131297729;
      AppCompatImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = 2131297795;
      AppCompatImageView guard = ViewBindings.findChildViewById(rootView, id);
      if (guard == null) {
        break missingId;
      }

      id = 2131298978;
      CommonTextView gzgs = ViewBindings.findChildViewById(rootView, id);
      if (gzgs == null) {
        break missingId;
      }

      id = 2131299301;
      CommonTextView messageBoardInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (messageBoardInfoTv == null) {
        break missingId;
      }

      id = 2131299778;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      return new ProfileHeaderBinding4(rootView, avatarView, dengji, gift, guard, gzgs,
          messageBoardInfoTv, divider1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This is the only overload. A parent is required because the layout's views are added into it
   * rather than kept under a root of their own.
   */
  @NonNull
  public static ProfileHeaderBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a named
    // exception before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(2131493723, parent);
    // Binds against the parent, so the lookups search everything the parent holds. getRoot()
    // returns the parent itself.
    return bind(parent);
  }
}
