/*
 * Binds a ConstraintLayout with seven required children: a CommonAvatarView, an IconTextView,
 * three image views and two CommonTextViews. The inflate overloads create the view tree and pass
 * it to bind, which fetches the children by ID in field order and either returns a populated
 * binding or throws naming the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * 封装布局的 ViewBinding 类
 */
public final class UserInfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final CommonTextView text1;

    @NonNull
    public final CommonTextView text2;

    /**
     * Public, so callers can build a binding from views they already hold; unlike bind, it does no
     * lookup or null check.
     */
    public UserInfoItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull CommonAvatarView avatar,
            @NonNull IconTextView iconText,
            @NonNull AppCompatImageView image1,
            @NonNull AppCompatImageView image2,
            @NonNull AppCompatImageView image3,
            @NonNull CommonTextView text1,
            @NonNull CommonTextView text2) {
        this.root = root;
        this.avatar = avatar;
        this.iconText = iconText;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation uses parent only for layout params; passing attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(2131493725, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups each set id first; e.g. if the view for image2 is absent, the break leaves
        // id at 2131297312 and the message names that resource.
        missingId: {
            id = 2131296481;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // iconText is typed IconTextView while text1 and text2 are CommonTextView; a view of
            // the wrong class under any of these IDs throws ClassCastException at the assignment.
            id = 2131297226;
            IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = 2131297255;
            AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = 2131297312;
            AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131297644;
            AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131299244;
            CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131299537;
            CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null views.
            return new UserInfoItemBinding((ConstraintLayout) rootView, avatar, iconText, image1,
                    image2, image3, text1, text2);
        }
        // getResourceName gives the full package:type/name form, so the message identifies the
        // missing view by its resource name rather than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
