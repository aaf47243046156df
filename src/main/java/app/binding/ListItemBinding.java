package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Binding for a ConstraintLayout row with six required children: two images, three texts and a
 * separator.
 */
public final class ListItemBinding implements m1.a_2 {

    @i.N_2
    public final ConstraintLayout rootView;

    @i.N_2
    public final AppCompatImageView leadingImage;

    @i.N_2
    public final AppCompatImageView trailingImage;

    @i.N_2
    public final CommonTextView titleView;

    @i.N_2
    public final CommonTextView subtitleView;

    @i.N_2
    public final CommonTextView detailView;

    @i.N_2
    public final View separatorView;

    public ListItemBinding(@i.N_2 ConstraintLayout rootView, @i.N_2 AppCompatImageView leadingImage, @i.N_2 AppCompatImageView trailingImage, @i.N_2 CommonTextView titleView, @i.N_2 CommonTextView subtitleView, @i.N_2 CommonTextView detailView, @i.N_2 View separatorView) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.separatorView = separatorView;
    }

    @i.N_2
    @Override
    public ConstraintLayout j() {
        return rootView;
    }

    @i.N_2
    public static ListItemBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static ListItemBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return the parent instead of the layout root, so
        // attaching is done below. attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(2131493516, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static ListItemBinding bind(@i.N_2 View rootView) {
        // Tracks the id being tried, so the thrown message names the first missing view in the
        // order below.
        int id;
        missingId: {
            id = 2131297595;
            AppCompatImageView leadingImage = (AppCompatImageView) m1.b_2.a(rootView, id);
            if (leadingImage != null) {
                id = 2131297702;
                AppCompatImageView trailingImage = (AppCompatImageView) m1.b_2.a(rootView, id);
                if (trailingImage != null) {
                    id = 2131299519;
                    CommonTextView titleView = (CommonTextView) m1.b_2.a(rootView, id);
                    if (titleView != null) {
                        id = 2131299558;
                        CommonTextView subtitleView = (CommonTextView) m1.b_2.a(rootView, id);
                        if (subtitleView != null) {
                            id = 2131299559;
                            CommonTextView detailView = (CommonTextView) m1.b_2.a(rootView, id);
                            if (detailView != null) {
                                id = 2131299722;
                                // Plain View with no cast, so any view type under this id passes.
                                View separatorView = m1.b_2.a(rootView, id);
                                if (separatorView != null) {
                                    // The root cast throws ClassCastException only once all six
                                    // children are found.
                                    return new ListItemBinding((ConstraintLayout) rootView, leadingImage, trailingImage, titleView, subtitleView, detailView, separatorView);
                                }
                            }
                        }
                    }
                }
                // Reached on any null after leadingImage. A missing leadingImage reaches the throw
                // by falling out of the if.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
