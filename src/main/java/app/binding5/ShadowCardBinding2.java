/*
 * Binds a ConstraintLayout-rooted layout with two icon text views, an image, a ShadowLayout and
 * three text views. inflate produces the tree and calls bind. bind looks up the seven children by
 * id and returns the binding only when every one is found. Otherwise it throws a
 * NullPointerException with the first missing id's resource name. All lookups start from the root,
 * so a child nested inside another child, such as the ShadowLayout, is still found by its id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class ShadowCardBinding2 implements ViewBinding {
    @NonNull
    public final IconTextView iconLeft;
    @NonNull
    public final IconTextView iconRight;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * The ShadowLayout is resolved and stored like the other children; the binding sets none of
     * its properties.
     */
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final CommonTextView textOne;
    @NonNull
    public final CommonTextView textTwo;
    @NonNull
    public final CommonTextView textThree;
    @NonNull
    public final ConstraintLayout rootView;

    public ShadowCardBinding2(@NonNull ConstraintLayout rootView,
            @NonNull IconTextView iconLeft, @NonNull IconTextView iconRight,
            @NonNull AppCompatImageView imageView, @NonNull ShadowLayout shadowLayout,
            @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
            @NonNull CommonTextView textThree) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.imageView = imageView;
        this.shadowLayout = shadowLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShadowCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent to supply layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShadowCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, then added to parent only when asked, so parent
        // may be null only while attachToParent is false.
        View root = inflater.inflate(2131493136, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShadowCardBinding2 bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131297143;
            // findChildViewById searches each child's subtree with findViewById, excluding the
            // root itself, so ids deeper in the tree still resolve.
            IconTextView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = 2131297213;
            IconTextView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = 2131297610;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298458;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = 2131298946;
            CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131298947;
            CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131299316;
            CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; failing it raises
            // ClassCastException, not the missing-view error.
            return new ShadowCardBinding2((ConstraintLayout) rootView, iconLeft, iconRight,
                    imageView, shadowLayout, textOne, textTwo, textThree);
        }
        // id here is the last id assigned before the break, so it is 2131298947 when the second
        // text view is absent and the third was never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
