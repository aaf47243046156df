/*
 * Gives typed access to the children of a header layout that is inflated into a caller's parent,
 * with that parent acting as the binding's root. inflate inflates into the parent and then runs
 * bind on the parent, so getRoot returns the ViewGroup the caller passed. bind requires seven
 * children and checks that levelText and nameText are TextViews, throwing on the first failure.
 * The constructor then reads those last two from the root itself.
 */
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

public final class ProfileHeaderBinding4 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircleImageView civOptionNotice;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final CommonTextView gzgs;

  @NonNull
  public final AppCompatImageView guard;

  @NonNull
  public final CommonTextView messageBoardInfoTv;

  /**
   * iconThree, iconTwo and guard share one type, as do gzgs and messageBoardInfoTv, so swapped arguments
   * compile without error.
   */

    @androidx.annotation.NonNull
    public final android.widget.TextView levelText;

    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
  public ProfileHeaderBinding4(@NonNull View rootView, @NonNull CircleImageView civOptionNotice,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView guard, @NonNull CommonTextView gzgs,
      @NonNull CommonTextView messageBoardInfoTv, @NonNull View divider1) {
        // Taken from rootView by id and cast, not from arguments; bind has already confirmed each
        // is a TextView before calling the constructor.
        this.levelText = (android.widget.TextView) rootView.findViewById(R.id.levelText);
        this.nameText = (android.widget.TextView) rootView.findViewById(R.id.nameText);
    this.rootView = rootView;
    this.civOptionNotice = civOptionNotice;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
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
    // Any failed check breaks to the throw below, and the return runs only if all nine pass.
    missingId: {
      id = 2131296612;
      CircleImageView civOptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (civOptionNotice == null) {
        break missingId;
      }

      id = 2131297405;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131297729;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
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

      id = R.id.levelText;
      // instanceof is false for null, so an absent view and a view that is not a TextView both
      // break here and report this id.
      if (!(rootView.findViewById(id) instanceof android.widget.TextView)) {
        break missingId;
      }

      id = R.id.nameText;
      if (!(rootView.findViewById(id) instanceof android.widget.TextView)) {
        break missingId;
      }

      return new ProfileHeaderBinding4(rootView, civOptionNotice, iconThree, iconTwo, guard, gzgs,
          messageBoardInfoTv, divider1);
    }
    // Checks stop at the first failure: with guard and gzgs both absent, id holds the value set
    // before the guard lookup, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileHeaderBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check turns a null parent into a
    // NullPointerException named parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(2131493723, parent);
    // bind searches the whole parent, so children it held before this call are also candidates for
    // the looked-up ids.
    return bind(parent);
  }
}
