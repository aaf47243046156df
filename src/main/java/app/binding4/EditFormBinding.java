/*
 * Wraps the views of one inflated layout in a single object with one typed, final field per view.
 * inflate builds the view tree from a layout resource, optionally adds it to a parent, and hands
 * the root to bind. bind finds each required child by integer id and passes them all to the
 * constructor, which then finds button1 by itself. A missing view stops the process with a
 * NullPointerException that names that view's resource. The root ConstraintLayout is kept both as
 * rootView and as contentLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.user.test.TestView;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PAGView animationView;

    @NonNull
    public final PAGImageView animationImageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatEditText input1;

    @NonNull
    public final AppCompatEditText input2;

    @NonNull
    public final AppCompatEditText input3;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTextView text1;

    @NonNull
    public final CommonTextView text2;

    @NonNull
    public final CommonTextView text3;

    @NonNull
    public final CommonTextView text4;

    @NonNull
    public final CommonTextView text5;

    @NonNull
    public final TvNickname nickname1;

    @NonNull
    public final TvNickname nickname2;

    @NonNull
    public final TvNickname nickname3;

    @NonNull
    public final TvNickname nickname4;

    @NonNull
    public final TvNickname nickname5;

    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final TestView testView;


    /**
     * Unlike the other views, bind does not pass this one in. The constructor finds it on rootView
     * by itself, so calling the constructor directly can also throw.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button button1;
    /**
     * Parameter order differs from field order: toolbar comes second, and text4 and text5 come
     * last. Many parameters share a type, such as the three AppCompatEditText and five TvNickname
     * views, so swapped arguments still compile and bind the wrong views.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarViewV2 toolbar,
            @NonNull AppCompatEditText input1, @NonNull AppCompatEditText input2,
            @NonNull AppCompatEditText input3, @NonNull FrameLayout frame1,
            @NonNull FrameLayout frame2, @NonNull AppCompatImageView image,
            @NonNull LinearLayout container, @NonNull ConstraintLayout contentLayout,
            @NonNull PAGView animationView, @NonNull PAGImageView animationImageView,
            @NonNull RecyclerView recyclerView, @NonNull TestView testView,
            @NonNull CommonTextView text1, @NonNull CommonTextView text2,
            @NonNull CommonTextView text3, @NonNull TvNickname nickname1,
            @NonNull TvNickname nickname2, @NonNull TvNickname nickname3,
            @NonNull TvNickname nickname4, @NonNull TvNickname nickname5,
            @NonNull CommonTextView text4, @NonNull CommonTextView text5) {
        // View.findViewById checks rootView itself and all its descendants. The cast throws
        // ClassCastException if the view found is not a Button.
        this.button1 = (android.widget.Button) rootView.findViewById(R.id.button1);
        if (this.button1 == null) {
            // Thrown before any field is assigned, with the same message form bind uses, so a
            // missing button1 reads like any other missing view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.button1)));
        }
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.image = image;
        this.container = container;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.animationImageView = animationImageView;
        this.recyclerView = recyclerView;
        this.testView = testView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.nickname1 = nickname1;
        this.nickname2 = nickname2;
        this.nickname3 = nickname3;
        this.nickname4 = nickname4;
        this.nickname5 = nickname5;
        this.text4 = text4;
        this.text5 = text5;
    }

    /**
     * This is the view a caller places on screen or in a parent when inflate did not attach it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater turns none of the root's layout_ attributes into layout
     * params, and nothing is attached.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Even when the root is not attached, the parent lets the inflater build layout params of the
     * parent's type for the root. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, because with true the inflater would return parent instead of the new
        // root, and bind would then search the wrong view.
        View root = inflater.inflate(2131492998, parent, false);
        if (attachToParent) {
            // A null parent throws NullPointerException here. The root is added before bind runs,
            // so if bind then throws, the root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout sits between the container and animationView
     * lookups. A root of another type therefore throws ClassCastException only after the first
     * eight children are found; if an earlier child is missing, that child is reported instead.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, and
        // only a full pass reaches the return inside it. If input2 and image are both missing, the
        // break comes at input2 with id 2131296894. image is never checked, and the message names
        // input2's resource.
        missingId: {
            // Ids are checked in ascending numeric order; that order, not the field order, decides
            // which of several missing views gets reported.
            id = 2131296733;
            CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131296893;
            AppCompatEditText input1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (input1 == null) {
                break missingId;
            }

            id = 2131296894;
            AppCompatEditText input2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (input2 == null) {
                break missingId;
            }

            id = 2131296895;
            AppCompatEditText input3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (input3 == null) {
                break missingId;
            }

            id = 2131296939;
            FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame1 == null) {
                break missingId;
            }

            id = 2131296964;
            FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame2 == null) {
                break missingId;
            }

            id = 2131297312;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131297928;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root itself doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131298102;
            PAGView animationView = (PAGView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131298107;
            PAGImageView animationImageView = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
            if (animationImageView == null) {
                break missingId;
            }

            id = 2131298309;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298686;
            TestView testView = (TestView) ViewBindings.findChildViewById(rootView, id);
            if (testView == null) {
                break missingId;
            }

            id = 2131299172;
            CommonTextView text1 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131299173;
            CommonTextView text2 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131299174;
            CommonTextView text3 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = 2131299245;
            TvNickname nickname1 = (TvNickname) ViewBindings.findChildViewById(rootView, id);
            if (nickname1 == null) {
                break missingId;
            }

            id = 2131299246;
            TvNickname nickname2 = (TvNickname) ViewBindings.findChildViewById(rootView, id);
            if (nickname2 == null) {
                break missingId;
            }

            id = 2131299247;
            TvNickname nickname3 = (TvNickname) ViewBindings.findChildViewById(rootView, id);
            if (nickname3 == null) {
                break missingId;
            }

            id = 2131299248;
            TvNickname nickname4 = (TvNickname) ViewBindings.findChildViewById(rootView, id);
            if (nickname4 == null) {
                break missingId;
            }

            id = 2131299249;
            TvNickname nickname5 = (TvNickname) ViewBindings.findChildViewById(rootView, id);
            if (nickname5 == null) {
                break missingId;
            }

            id = 2131299404;
            CommonTextView text4 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131299566;
            CommonTextView text5 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            // Even after all these lookups succeed, the constructor still looks up button1, so
            // bind can throw at this point.
            return new EditFormBinding(contentLayout, toolbar, input1, input2, input3, frame1,
                    frame2, image, container, contentLayout, animationView, animationImageView,
                    recyclerView, testView, text1, text2, text3, nickname1, nickname2, nickname3,
                    nickname4, nickname5, text4, text5);
        }
        // If id has no resource name, getResourceName throws Resources.NotFoundException, which
        // then replaces the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
