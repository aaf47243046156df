/*
 * Binds a settings screen whose ConstraintLayout root contains two Groups, two Layers, two
 * SwitchButtons, a toolbar, a ShadowLayout, an image, two CommonTextViews, eight IconTextViews and
 * a nested ConstraintLayout. Both inflate overloads end in bind, which resolves twenty children by
 * id in a fixed order and constructs the binding only after all twenty are found. Some ids are
 * literal numbers and some are read from named fields. Both kinds go through the same id variable,
 * so a missing view of either kind is reported the same way, by resource name, in a
 * NullPointerException.
 */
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

public final class SettingsScreenBinding implements ViewBinding {
    /**
     * root is written with its full package name but is the same ConstraintLayout type as
     * contentLayout. The two are different views, since contentLayout is found by id below the
     * root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * A ConstraintLayout Group is a helper that refers to other views by id; it must still exist
     * as a child for bind to succeed.
     */
    @NonNull
    public final Group cgApplyMember;

    @NonNull
    public final Group cgCreateRoomPermission;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Like the Groups, each Layer is a ConstraintLayout helper view and is found by the same child
     * lookup.
     */
    @NonNull
    public final Layer layerPrimary;

    @NonNull
    public final Layer layerSecondary;

    @NonNull
    public final SwitchButton switchPrimary;

    @NonNull
    public final SwitchButton switchSecondary;

    @NonNull
    public final ShadowLayout slApplyMemberNum;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final IconTextView tvClearMsg;

    @NonNull
    public final IconTextView tvCommunityInfo;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final IconTextView tvCreateRoomPermissionTitle;

    @NonNull
    public final IconTextView tvExit;

    @NonNull
    public final IconTextView tvJoinApply;

    @NonNull
    public final IconTextView tvMute;

    @NonNull
    public final IconTextView tvPinTop;

    @NonNull
    public final IconTextView tvReport;

    /**
     * Takes all twenty-one views positionally; many share a type, so the argument order alone
     * pairs each view with its field.
     */
    public SettingsScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull Group cgApplyMember, @NonNull Group cgCreateRoomPermission, @NonNull ConstraintLayout contentLayout, @NonNull CommonToolbarViewV2 toolbar, @NonNull AppCompatImageView imageView, @NonNull Layer layerPrimary, @NonNull Layer layerSecondary, @NonNull SwitchButton switchPrimary, @NonNull SwitchButton switchSecondary, @NonNull ShadowLayout slApplyMemberNum, @NonNull CommonTextView titleText, @NonNull IconTextView tvClearMsg, @NonNull IconTextView tvCommunityInfo, @NonNull CommonTextView subtitleText, @NonNull IconTextView tvCreateRoomPermissionTitle, @NonNull IconTextView tvExit, @NonNull IconTextView tvJoinApply, @NonNull IconTextView tvMute, @NonNull IconTextView tvPinTop, @NonNull IconTextView tvReport) {
        this.root = root;
        this.cgApplyMember = cgApplyMember;
        this.cgCreateRoomPermission = cgCreateRoomPermission;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.layerPrimary = layerPrimary;
        this.layerSecondary = layerSecondary;
        this.switchPrimary = switchPrimary;
        this.switchSecondary = switchSecondary;
        this.slApplyMemberNum = slApplyMemberNum;
        this.titleText = titleText;
        this.tvClearMsg = tvClearMsg;
        this.tvCommunityInfo = tvCommunityInfo;
        this.subtitleText = subtitleText;
        this.tvCreateRoomPermissionTitle = tvCreateRoomPermissionTitle;
        this.tvExit = tvExit;
        this.tvJoinApply = tvJoinApply;
        this.tvMute = tvMute;
        this.tvPinTop = tvPinTop;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root is returned detached and its layout_ attributes are left
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the root get layout params from parent and
        // keeps the root, not parent, as the inflater's return value.
        android.view.View root = inflater.inflate(2131492937, parent, false);
        // Throws NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SettingsScreenBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // Groups are looked up first, so a missing cgApplyMember is reported even when other
            // views are also absent.
            id = 2131296514;
            Group cgApplyMember = ViewBindings.findChildViewById(rootView, id);
            if (cgApplyMember == null) break missingId;

            id = 2131296529;
            Group cgCreateRoomPermission = ViewBindings.findChildViewById(rootView, id);
            if (cgCreateRoomPermission == null) break missingId;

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
            // The two switches are found by separate ids and stored as SwitchButton; a view of
            // another class at either id ends in ClassCastException, not the missing-view message.
            SwitchButton switchPrimary = ViewBindings.findChildViewById(rootView, id);
            if (switchPrimary == null) break missingId;

            id = 2131298374;
            SwitchButton switchSecondary = ViewBindings.findChildViewById(rootView, id);
            if (switchSecondary == null) break missingId;

            id = 2131298434;
            ShadowLayout slApplyMemberNum = ViewBindings.findChildViewById(rootView, id);
            if (slApplyMemberNum == null) break missingId;

            id = 2131298805;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // From here the ids come from named fields instead of literals. Each is still stored
            // in id before its lookup, which keeps the error message accurate.
            id = R.id.tvClearMsg;
            IconTextView tvClearMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvClearMsg == null) break missingId;

            id = R.id.tvCommunityInfo;
            IconTextView tvCommunityInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityInfo == null) break missingId;

            id = 2131298940;
            // subtitleText is checked between the IconTextView lookups, so its place in the
            // failure order is after tvCommunityInfo and before tvCreateRoomPermissionTitle.
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = R.id.tvCreateRoomPermissionTitle;
            IconTextView tvCreateRoomPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateRoomPermissionTitle == null) break missingId;

            id = R.id.tvExit;
            IconTextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) break missingId;

            id = R.id.tvJoinApply;
            IconTextView tvJoinApply = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinApply == null) break missingId;

            id = R.id.tvMute;
            IconTextView tvMute = ViewBindings.findChildViewById(rootView, id);
            if (tvMute == null) break missingId;

            id = R.id.tvPinTop;
            IconTextView tvPinTop = ViewBindings.findChildViewById(rootView, id);
            if (tvPinTop == null) break missingId;

            id = R.id.tvReport;
            IconTextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) break missingId;

            // The root cast happens only here, after all twenty lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException only once every child has been found.
            return new SettingsScreenBinding((ConstraintLayout)rootView, cgApplyMember, cgCreateRoomPermission, contentLayout, toolbar, imageView, layerPrimary, layerSecondary, switchPrimary, switchSecondary, slApplyMemberNum, titleText, tvClearMsg, tvCommunityInfo, subtitleText, tvCreateRoomPermissionTitle, tvExit, tvJoinApply, tvMute, tvPinTop, tvReport);
        }
        // id holds the last id assigned before the break, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
