/*
 * Binds a FrameLayout stage that stacks an SVGA image view, an animation view, a linear container,
 * an image and five ViewStub placeholders. bind resolves all nine children in a fixed nested
 * order. It either returns a binding holding every one of them or throws, naming the first id not
 * found. The inflate methods inflate the stage layout and pass it to bind. The stubs are held only
 * as ViewStub objects, so inflating any of them is left to the code using this binding.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.vap.core.AnimView;
import com.opensource.svgaplayer.SVGAImageView;

public final class MediaStageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SVGAImageView svgaImageView;

    @NonNull
    public final AnimView animView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The five stub fields keep the ViewStub references found at bind time. Inflating a stub
     * replaces it in the hierarchy, but these final fields still point to the stub objects, not to
     * the views they produce.
     */
    @NonNull
    public final ViewStub viewStub1;

    @NonNull
    public final ViewStub viewStub2;

    @NonNull
    public final ViewStub viewStub3;

    @NonNull
    public final ViewStub viewStub4;

    @NonNull
    public final ViewStub viewStub5;

    /**
     * Stores the given views without checking them; bind is the path that ensures each argument
     * was found in the hierarchy.
     */
    public MediaStageBinding(@NonNull FrameLayout frameLayout, @NonNull SVGAImageView sVGAImageView, @NonNull AnimView animView, @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3, @NonNull ViewStub viewStub4, @NonNull ViewStub viewStub5) {
        this.rootView = frameLayout;
        this.svgaImageView = sVGAImageView;
        this.animView = animView;
        this.linearLayout = linearLayout;
        this.imageView = appCompatImageView;
        this.viewStub1 = viewStub;
        this.viewStub2 = viewStub2;
        this.viewStub3 = viewStub3;
        this.viewStub4 = viewStub4;
        this.viewStub5 = viewStub5;
    }

    @NonNull
    public static MediaStageBinding bind(@NonNull View view) {
        // Each lookup sets id before it runs. On failure, id is the id that was not found, and the
        // chain stops there.
        int id = 2131296363;
        SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
        if (sVGAImageView != null) {
            id = 2131296364;
            AnimView animView = (AnimView) ViewBindings.findChildViewById(view, id);
            if (animView != null) {
                id = 2131296937;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = 2131297354;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        id = 2131299844;
                        // All five stubs share the ViewStub type, so reordering these lookups or
                        // the constructor arguments would compile and silently swap which stub
                        // each field holds.
                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (viewStub != null) {
                            id = 2131299845;
                            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                            if (viewStub2 != null) {
                                id = 2131299846;
                                ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (viewStub3 != null) {
                                    id = 2131299847;
                                    ViewStub viewStub4 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                    if (viewStub4 != null) {
                                        id = 2131299848;
                                        ViewStub viewStub5 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                        if (viewStub5 != null) {
                                            // The arguments follow the parameter order: the first
                                            // ViewStub found becomes viewStub1, and so on up to
                                            // viewStub5.
                                            return new MediaStageBinding((FrameLayout) view, sVGAImageView, animView, linearLayout, appCompatImageView, viewStub, viewStub2, viewStub3, viewStub4, viewStub5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the SVGA view and the animation view are found but the LinearLayout is not, id still
        // holds the third id and the message names that resource; no later lookup runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MediaStageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MediaStageBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, the inflated stage is appended as the last child of
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(2131493562, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
