package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Binding for a ConstraintLayout root with four required children.
 */
public final class CardBinding implements m1.a_2 {

    @i.N_2
    public final ConstraintLayout rootView;

    @i.N_2
    public final FrameLayout imageContainer;

    @i.N_2
    public final AppCompatImageView imageView;

    @i.N_2
    public final AppCompatTextView titleView;

    @i.N_2
    public final CommonTextView bodyView;

    public CardBinding(@i.N_2 ConstraintLayout rootView, @i.N_2 FrameLayout imageContainer, @i.N_2 AppCompatImageView imageView, @i.N_2 AppCompatTextView titleView, @i.N_2 CommonTextView bodyView) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @i.N_2
    @Override
    public ConstraintLayout j() {
        return rootView;
    }

    @i.N_2
    public static CardBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static CardBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(2131493311, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static CardBinding bind(@i.N_2 View rootView) {
        int id;
        missingId: {
            // ProfileHeaderBinding also binds this id, as its avatarContainer, and likewise casts
            // it to FrameLayout.
            id = 2131296965;
            FrameLayout imageContainer = (FrameLayout) m1.b_2.a(rootView, id);
            if (imageContainer != null) {
                id = 2131297736;
                AppCompatImageView imageView = (AppCompatImageView) m1.b_2.a(rootView, id);
                if (imageView != null) {
                    // ProfileHeaderBinding binds this id as statusView; both bindings treat it as
                    // AppCompatTextView.
                    id = 2131299221;
                    AppCompatTextView titleView = (AppCompatTextView) m1.b_2.a(rootView, id);
                    if (titleView != null) {
                        id = 2131299512;
                        CommonTextView bodyView = (CommonTextView) m1.b_2.a(rootView, id);
                        if (bodyView != null) {
                            return new CardBinding((ConstraintLayout) rootView, imageContainer, imageView, titleView, bodyView);
                        }
                    }
                }
                // Reached when imageView, titleView or bodyView is missing; id still holds that
                // view's id.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
