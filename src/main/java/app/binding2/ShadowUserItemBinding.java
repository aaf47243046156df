/*
 * Binds a ConstraintLayout holding an avatar, three IconTextViews, three image views, a
 * ShadowLayout and a CommonTextView, all required. Its IDs overlap with UserInfoItemBinding:
 * cavAvatar, image3, text1 and text2 use the same resource IDs as that class's avatar, image3,
 * text1 and text2, and ivRefuse uses its image2 ID. inflate produces the tree and bind looks each
 * child up by ID, throwing with the name of the first one it cannot find.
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
import com.lihang.ShadowLayout;

/**
 * 封装布局的 ViewBinding 类
 */
public final class ShadowUserItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonAvatarView cavAvatar;

    @NonNull
    public final IconTextView iconText1;

    @NonNull
    public final IconTextView iconText2;

    @NonNull
    public final AppCompatImageView ivAnswerBtn;

    @NonNull
    public final AppCompatImageView ivRefuse;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final CommonTextView text1;

    /**
     * Declared IconTextView although UserInfoItemBinding binds the same ID as CommonTextView; bind
     * here casts to IconTextView, so the view under that ID must be one for this class to bind.
     */
    @NonNull
    public final IconTextView text2;

    public ShadowUserItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull CommonAvatarView cavAvatar,
            @NonNull IconTextView iconText1,
            @NonNull IconTextView iconText2,
            @NonNull AppCompatImageView ivAnswerBtn,
            @NonNull AppCompatImageView ivRefuse,
            @NonNull AppCompatImageView image3,
            @NonNull ShadowLayout shadowLayout,
            @NonNull CommonTextView text1,
            @NonNull IconTextView text2) {
        this.root = root;
        this.cavAvatar = cavAvatar;
        this.iconText1 = iconText1;
        this.iconText2 = iconText2;
        this.ivAnswerBtn = ivAnswerBtn;
        this.ivRefuse = ivRefuse;
        this.image3 = image3;
        this.shadowLayout = shadowLayout;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShadowUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is unattached and its root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShadowUserItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; when attachToParent is true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(2131493727, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShadowUserItemBinding bind(@NonNull View rootView) {
        int id;
        // The block is left through break on the first null lookup, so later lookups never run and
        // id keeps the failing ID.
        missingId: {
            id = 2131296481;
            CommonAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cavAvatar == null) {
                break missingId;
            }

            id = 2131297128;
            // iconText2 uses the ID that UserInfoItemBinding binds as iconText, while ivAnswerBtn here
            // uses a different ID from that class.
            IconTextView iconText1 = ViewBindings.findChildViewById(rootView, id);
            if (iconText1 == null) {
                break missingId;
            }

            id = 2131297226;
            IconTextView iconText2 = ViewBindings.findChildViewById(rootView, id);
            if (iconText2 == null) {
                break missingId;
            }

            id = 2131297270;
            AppCompatImageView ivAnswerBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerBtn == null) {
                break missingId;
            }

            // Shares its ID with UserInfoItemBinding.image2.
            id = 2131297312;
            AppCompatImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
            if (ivRefuse == null) {
                break missingId;
            }

            id = 2131297644;
            AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131298509;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = 2131299244;
            CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131299537;
            IconTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // All nine children are non-null here; only the cast of rootView to ConstraintLayout
            // can still fail.
            return new ShadowUserItemBinding((ConstraintLayout) rootView, cavAvatar, iconText1,
                    iconText2, ivAnswerBtn, ivRefuse, image3, shadowLayout, text1, text2);
        }
        // Resolving the name needs rootView's Resources to know this ID; otherwise
        // Resources.NotFoundException replaces the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
