package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lihang.ShadowLayout;

/**
 * Binds the settings screen layout: twenty required child views plus the ConstraintLayout root.
 * All fields are final and non-null once bind returns.
 */
public final class SettingsScreenBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final Group groupPrimary;

    @NonNull
    public final Group groupSecondary;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final Layer layerPrimary;

    @NonNull
    public final Layer layerSecondary;

    @NonNull
    public final SwitchButton switchPrimary;

    @NonNull
    public final SwitchButton switchSecondary;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final IconTextView firstIconText;

    @NonNull
    public final IconTextView secondIconText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final IconTextView thirdIconText;

    @NonNull
    public final IconTextView fourthIconText;

    @NonNull
    public final IconTextView fifthIconText;

    @NonNull
    public final IconTextView sixthIconText;

    @NonNull
    public final IconTextView seventhIconText;

    @NonNull
    public final IconTextView eighthIconText;

    public SettingsScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull Group groupPrimary, @NonNull Group groupSecondary, @NonNull ConstraintLayout contentLayout, @NonNull CommonToolbarViewV2 toolbar, @NonNull AppCompatImageView imageView, @NonNull Layer layerPrimary, @NonNull Layer layerSecondary, @NonNull SwitchButton switchPrimary, @NonNull SwitchButton switchSecondary, @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView titleText, @NonNull IconTextView firstIconText, @NonNull IconTextView secondIconText, @NonNull CommonTextView subtitleText, @NonNull IconTextView thirdIconText, @NonNull IconTextView fourthIconText, @NonNull IconTextView fifthIconText, @NonNull IconTextView sixthIconText, @NonNull IconTextView seventhIconText, @NonNull IconTextView eighthIconText) {
        this.root = root;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.layerPrimary = layerPrimary;
        this.layerSecondary = layerSecondary;
        this.switchPrimary = switchPrimary;
        this.switchSecondary = switchSecondary;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.firstIconText = firstIconText;
        this.secondIconText = secondIconText;
        this.subtitleText = subtitleText;
        this.thirdIconText = thirdIconText;
        this.fourthIconText = fourthIconText;
        this.fifthIconText = fifthIconText;
        this.sixthIconText = sixthIconText;
        this.seventhIconText = seventhIconText;
        this.eighthIconText = eighthIconText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflated view gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, is handed to bind. parent,
        // when given, still supplies layout params.
        android.view.View root = inflater.inflate(2131492937, parent, false);
        // Calling with attachToParent true and a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SettingsScreenBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit. id is set before each lookup,
        // so after a break it holds the resource that was missing. Lookups run in this order, and
        // only the first missing view is reported.
        missingId: {
            id = 2131296514;
            // Group and Layer are ConstraintLayout helpers, but they sit in the hierarchy with
            // ids, so they are found like any other child.
            Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
            if (groupPrimary == null) break missingId;

            id = 2131296529;
            Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
            if (groupSecondary == null) break missingId;

            id = 2131296654;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = 2131296733;
            CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = 2131297396;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;

            id = 2131297863;
            Layer layerPrimary = ViewBindings.findChildViewById(rootView, id);
            if (layerPrimary == null) break missingId;

            id = 2131297864;
            Layer layerSecondary = ViewBindings.findChildViewById(rootView, id);
            if (layerSecondary == null) break missingId;

            id = 2131298369;
            SwitchButton switchPrimary = ViewBindings.findChildViewById(rootView, id);
            if (switchPrimary == null) break missingId;

            id = 2131298374;
            SwitchButton switchSecondary = ViewBindings.findChildViewById(rootView, id);
            if (switchSecondary == null) break missingId;

            id = 2131298434;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) break missingId;

            id = 2131298805;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = 2131298877;
            IconTextView firstIconText = ViewBindings.findChildViewById(rootView, id);
            if (firstIconText == null) break missingId;

            id = 2131298898;
            IconTextView secondIconText = ViewBindings.findChildViewById(rootView, id);
            if (secondIconText == null) break missingId;

            id = 2131298940;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = 2131298944;
            IconTextView thirdIconText = ViewBindings.findChildViewById(rootView, id);
            if (thirdIconText == null) break missingId;

            id = 2131298988;
            IconTextView fourthIconText = ViewBindings.findChildViewById(rootView, id);
            if (fourthIconText == null) break missingId;

            id = 2131299139;
            IconTextView fifthIconText = ViewBindings.findChildViewById(rootView, id);
            if (fifthIconText == null) break missingId;

            id = 2131299225;
            IconTextView sixthIconText = ViewBindings.findChildViewById(rootView, id);
            if (sixthIconText == null) break missingId;

            id = 2131299314;
            IconTextView seventhIconText = ViewBindings.findChildViewById(rootView, id);
            if (seventhIconText == null) break missingId;

            id = 2131299395;
            IconTextView eighthIconText = ViewBindings.findChildViewById(rootView, id);
            if (eighthIconText == null) break missingId;

            // The root is never searched, because findChildViewById looks only below rootView.
            // rootView is cast here and must be a ConstraintLayout, or ClassCastException is
            // thrown.
            return new SettingsScreenBinding((ConstraintLayout)rootView, groupPrimary, groupSecondary, contentLayout, toolbar, imageView, layerPrimary, layerSecondary, switchPrimary, switchSecondary, shadowLayout, titleText, firstIconText, secondIconText, subtitleText, thirdIconText, fourthIconText, fifthIconText, sixthIconText, seventhIconText, eighthIconText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
