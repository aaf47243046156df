/*
 * Wraps an inflated view tree and exposes its ConstraintLayout root plus nine required descendants
 * as final fields, so callers reach them without repeated lookups. inflate and inflateWithParent
 * inflate the layout and hand its root to bind, and bind also works on a tree inflated elsewhere.
 * bind looks up each child by a fixed ID in a fixed order and returns a binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoomSimpleAvatarView;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarCardViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ShadowLayout shadowFirst;

    @NonNull
    public final ShadowLayout shadowSecond;

    @NonNull
    public final CommonTextView nameText;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final CommonTextView contentText;

    @NonNull
    public final CommonTextView timeText;

    @NonNull
    public final RoomSimpleAvatarView avatarView;

    /**
     * Stores the references without checking them; the guarantee that none is null comes from
     * bind, which calls this only after all nine lookups found a view.
     */
    public AvatarCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatarImage,
                                 @NonNull ShadowLayout shadowFirst, @NonNull ShadowLayout shadowSecond,
                                 @NonNull CommonTextView nameText, @NonNull CommonTextView titleText,
                                 @NonNull CommonTextView subtitleText, @NonNull CommonTextView contentText,
                                 @NonNull CommonTextView timeText, @NonNull RoomSimpleAvatarView avatarView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.shadowFirst = shadowFirst;
        this.shadowSecond = shadowSecond;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AvatarCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AvatarCardViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the call returns the inflated
        // root rather than the parent; the parent only supplies layout params for that root.
        View root = inflater.inflate(2131493580, parent, false);
        // Attaching is a separate step that calls addView on parent directly, so attachToParent
        // true needs a non-null parent or it fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarCardViewBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress; after an early exit from the block it still
        // names the view that was not found, which the exception message reports.
        int id;
        missingId: {
            // Each step sets id, looks the view up among the root's descendants and descends only
            // if it exists. If avatarImage is found but the lookup for 2131298437 returns null, id
            // stays 2131298437, the seven later lookups never run, and the exception names that
            // resource.
            id = 2131297612;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = 2131298437;
                ShadowLayout shadowFirst = ViewBindings.findChildViewById(rootView, id);
                if (shadowFirst != null) {
                    id = 2131298497;
                    ShadowLayout shadowSecond = ViewBindings.findChildViewById(rootView, id);
                    if (shadowSecond != null) {
                        id = 2131299317;
                        CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            id = 2131299364;
                            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = 2131299420;
                                CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = 2131299425;
                                    CommonTextView contentText = ViewBindings.findChildViewById(rootView, id);
                                    if (contentText != null) {
                                        id = 2131299539;
                                        CommonTextView timeText = ViewBindings.findChildViewById(rootView, id);
                                        if (timeText != null) {
                                            id = 2131299803;
                                            RoomSimpleAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
                                            if (avatarView != null) {
                                                // Reached only when all nine lookups returned views;
                                                // the cast throws ClassCastException unless the root
                                                // given to bind is a ConstraintLayout.
                                                return new AvatarCardViewBinding((ConstraintLayout) rootView, avatarImage,
                                                        shadowFirst, shadowSecond, nameText, titleText, subtitleText,
                                                        contentText, timeText, avatarView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labeled block; getResourceName expands id to its
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
