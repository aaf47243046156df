/*
 * Binds the view_pager_texts layout: a ConstraintLayout root holding an image, four CommonTextView
 * views and a ViewPager2. inflate creates the tree and always delegates to bind. bind performs six
 * descendant lookups and constructs the binding only when none of them is null. getRoot then hands
 * back the root so it can be shown or added to a container.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ViewPagerTextsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CommonTextView btnBack;

    @NonNull
    public final CommonTextView subtitle;

    @NonNull
    public final CommonTextView btnCreate;

    @NonNull
    public final CommonTextView tvTemplateTip;

    @NonNull
    public final ViewPager2 vpTemplate;

    /**
     * Assigns the seven references without checks; bind calls it only once every lookup has
     * succeeded.
     */
    public ViewPagerTextsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageView image, @NonNull CommonTextView btnBack,
                                 @NonNull CommonTextView subtitle, @NonNull CommonTextView btnCreate,
                                 @NonNull CommonTextView tvTemplateTip, @NonNull ViewPager2 vpTemplate) {
        this.rootView = rootView;
        this.image = image;
        this.btnBack = btnBack;
        this.subtitle = subtitle;
        this.btnCreate = btnCreate;
        this.tvTemplateTip = tvTemplateTip;
        this.vpTemplate = vpTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerTextsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerTextsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than parent,
        // keeping bind's cast and searches aimed at the right view.
        View root = inflater.inflate(R.layout.view_pager_texts, parent, false);
        // Adding to parent happens before bind, so an exception from bind leaves the view already
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerTextsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: image, btnBack, subtitle, btnCreate, tvTemplateTip, vpTemplate. id holds
        // the current one when a lookup returns null. For example, if btnCreate and vpTemplate are both
        // absent, the message names btnCreate. Reordering these steps changes which ID gets
        // reported.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.btn_back;
            CommonTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.subtitle;
            CommonTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.btn_create;
            CommonTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.tv_template_tip;
            CommonTextView tvTemplateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateTip == null) {
                break missingId;
            }

            id = R.id.vp_template;
            ViewPager2 vpTemplate = ViewBindings.findChildViewById(rootView, id);
            if (vpTemplate == null) {
                break missingId;
            }

            // Reached only when all six lookups are non-null; the cast additionally requires the
            // root to be a ConstraintLayout.
            return new ViewPagerTextsBinding((ConstraintLayout) rootView, image, btnBack, subtitle,
                    btnCreate, tvTemplateTip, vpTemplate);
        }
        // For example, a missing tv_template_tip view gives the prefix followed by a resource name
        // ending in id/tv_template_tip, thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
