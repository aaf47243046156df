/*
 * Binds the eight child views of one layout whose root is a ConstraintLayout into typed final
 * fields. inflate creates the view tree, optionally attaches it, and calls bind. bind finds each
 * child by integer id and stops at the first missing one with a NullPointerException that names
 * it. Otherwise it passes the views to the constructor in lookup order.
 */
package app.binding4;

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
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GiftGradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final GiftCollectionGradeView gradeView;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final CommonTextView text1;

    @NonNull
    public final CommonTextView text2;

    public GiftGradeBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
            @NonNull GiftCollectionGradeView gradeView, @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
            @NonNull AppCompatImageView icon4, @NonNull CommonTextView text1,
            @NonNull CommonTextView text2) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.gradeView = gradeView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params of the parent's type for the root
     * even when not attaching. attachToParent true with a null parent throws NullPointerException
     * at addView.
     */
    @NonNull
    public static GiftGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below so that the inflater returns the new root rather
        // than parent, since the new root is what bind must search.
        View root = inflater.inflate(2131493330, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftGradeBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by resource name.
        int id;
        // A failed lookup breaks out with id holding the id just tried. If icon3 and text1 are
        // both missing, the break comes at icon3 with id 2131297451, and text1 is never checked.
        missingId: {
            id = 2131296590;
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131297023;
            GiftCollectionGradeView gradeView = (GiftCollectionGradeView) ViewBindings.findChildViewById(rootView, id);
            if (gradeView == null) {
                break missingId;
            }

            id = 2131297444;
            AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = 2131297450;
            AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = 2131297451;
            AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = 2131297454;
            AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = 2131299048;
            CommonTextView text1 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131299052;
            CommonTextView text2 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException only when every child is present.
            return new GiftGradeBinding((ConstraintLayout) rootView, avatar, gradeView, icon1,
                    icon2, icon3, icon4, text1, text2);
        }
        // getResourceName throws Resources.NotFoundException instead if id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
