/*
 * Binds a frame layout that contains an icon text view, an image view and a title text view.
 * inflateAttached inflates the layout and passes the root to bind. bind resolves the three
 * children in the order icon, image, title, and builds the binding only if all of them exist. A
 * missing child ends binding with an exception that names its resource.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ItemIconImageTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final IconTextView iconView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CommonTextView titleView;

    /**
     * Each argument is stored as given. Callers normally reach this constructor through bind,
     * which has already checked that every view is non-null.
     */
    public ItemIconImageTextBinding(@NonNull FrameLayout root, @NonNull IconTextView iconView,
            @NonNull AppCompatImageView imageView, @NonNull CommonTextView titleView) {
      this.root = root;
      this.iconView = iconView;
      this.imageView = imageView;
      this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return root;
    }

    @NonNull
    public static ItemIconImageTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIconImageTextBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater apply the parent's layout params. The false flag leaves
      // attaching to the addView call below.
      View root = inflater.inflate(2131493577, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemIconImageTextBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      // If only the title is missing, the icon and image lookups succeed and id holds the title's
      // id at the break. The message then names the title.
      missingId: {
        id = 2131297208;
        IconTextView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131297549;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = 2131298977;
        CommonTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        // A root that is not a FrameLayout fails this cast.
        return new ItemIconImageTextBinding((FrameLayout) rootView, iconView, imageView, titleView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
