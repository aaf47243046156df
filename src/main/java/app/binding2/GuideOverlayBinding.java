package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.hight_light.HighLightView;
import com.solvotec.home.view.GuideNextActionView;

/**
 * 封装布局的 ViewBinding 类
 */
public final class GuideOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    @NonNull
    public final Group group4;

    @NonNull
    public final HighLightView highlight;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final AppCompatImageView icon5;

    @NonNull
    public final AppCompatImageView icon6;

    @NonNull
    public final AppCompatImageView icon7;

    @NonNull
    public final AppCompatImageView icon8;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CommonTextView text1;

    @NonNull
    public final GuideNextActionView action1;

    @NonNull
    public final CommonTextView text2;

    @NonNull
    public final GuideNextActionView action2;

    @NonNull
    public final CommonTextView text3;

    @NonNull
    public final GuideNextActionView action3;

    @NonNull
    public final CommonTextView text4;

    @NonNull
    public final GuideNextActionView action4;

    /**
     * Takes every view already resolved; the parameter order must match the call in bind, since
     * most share a type and a swap would still compile.
     */
    public GuideOverlayBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group group1,
            @NonNull Group group2,
            @NonNull Group group3,
            @NonNull Group group4,
            @NonNull HighLightView highlight,
            @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3,
            @NonNull AppCompatImageView icon4,
            @NonNull AppCompatImageView icon5,
            @NonNull AppCompatImageView icon6,
            @NonNull AppCompatImageView icon7,
            @NonNull AppCompatImageView icon8,
            @NonNull Space spacer,
            @NonNull CommonTextView text1,
            @NonNull GuideNextActionView action1,
            @NonNull CommonTextView text2,
            @NonNull GuideNextActionView action2,
            @NonNull CommonTextView text3,
            @NonNull GuideNextActionView action3,
            @NonNull CommonTextView text4,
            @NonNull GuideNextActionView action4) {
        this.root = root;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.highlight = highlight;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.spacer = spacer;
        this.text1 = text1;
        this.action1 = action1;
        this.text2 = text2;
        this.action2 = action2;
        this.text3 = text3;
        this.action3 = action3;
        this.text4 = text4;
        this.action4 = action4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideOverlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so the parent only shapes the layout params; attaching
        // happens in the next step.
        View root = inflater.inflate(2131493573, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideOverlayBinding bind(@NonNull View rootView) {
        // Updated before each lookup; after a break it still holds the ID that failed, which the
        // exception then names.
        int id;
        // All twenty-two child views are required; the first one missing ends the search and
        // nothing after it is checked.
        missingId: {
            id = 2131296528;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = 2131296546;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = 2131296562;
            Group group3 = ViewBindings.findChildViewById(rootView, id);
            if (group3 == null) {
                break missingId;
            }

            id = 2131296576;
            Group group4 = ViewBindings.findChildViewById(rootView, id);
            if (group4 == null) {
                break missingId;
            }

            id = 2131297055;
            // This ID matches the one HighlightGuideBinding uses for its highlight view.
            HighLightView highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = 2131297382;
            // Eight image views of one type are bound here in sequence; swapping two IDs would
            // compile and silently exchange the fields.
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = 2131297383;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = 2131297499;
            AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = 2131297500;
            AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = 2131297676;
            AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = 2131297677;
            AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }

            id = 2131297776;
            AppCompatImageView icon7 = ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            id = 2131297777;
            AppCompatImageView icon8 = ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }

            id = 2131298547;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131298938;
            // Text and action views come in pairs, text1 with action1 and so on up to 4; every
            // view of each pair must be present for bind to succeed.
            CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131298939;
            // A view with this ID that is not a GuideNextActionView fails with ClassCastException
            // at this assignment.
            GuideNextActionView action1 = ViewBindings.findChildViewById(rootView, id);
            if (action1 == null) {
                break missingId;
            }

            id = 2131299144;
            CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131299145;
            GuideNextActionView action2 = ViewBindings.findChildViewById(rootView, id);
            if (action2 == null) {
                break missingId;
            }

            id = 2131299417;
            CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = 2131299418;
            GuideNextActionView action3 = ViewBindings.findChildViewById(rootView, id);
            if (action3 == null) {
                break missingId;
            }

            id = 2131299588;
            CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131299589;
            GuideNextActionView action4 = ViewBindings.findChildViewById(rootView, id);
            if (action4 == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new GuideOverlayBinding((ConstraintLayout) rootView, group1, group2, group3,
                    group4, highlight, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8,
                    spacer, text1, action1, text2, action2, text3, action3, text4, action4);
        }
        // Reached only by break; getResourceName converts the failing ID into a resource name for
        // the message and can itself throw if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown on purpose, so a layout missing a required view fails at
        // bind time rather than on later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
