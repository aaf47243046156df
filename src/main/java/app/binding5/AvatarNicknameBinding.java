/*
 * Inflates one fixed layout and holds typed references to its ConstraintLayout root and nine
 * required descendant views: an avatar, two images, a horizontal scroll view, three text views and
 * two nickname views. Callers either use inflate, which creates the view tree and then hands it to
 * bind, or call bind on a tree that is already inflated. bind looks each view up in a fixed order
 * and constructs the binding only after every lookup has succeeded, so an instance built through
 * bind never holds a missing view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;

public final class AvatarNicknameBinding implements ViewBinding {
    @NonNull
    public final CommonAvatarView avatar;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final TvNickname nicknameOne;
    @NonNull
    public final TvNickname nicknameTwo;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final CommonTextView title;

    /**
     * Only assigns fields and does no lookups, so the arguments come either from bind or from a
     * caller that found the views itself. The parameter order differs from the field declaration
     * order, so positional arguments must follow this signature.
     */
    public AvatarNicknameBinding(@NonNull ConstraintLayout root, @NonNull CommonAvatarView avatar, @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo, @NonNull HorizontalScrollView scrollView, @NonNull CommonTextView title, @NonNull AppCompatTextView subtitle, @NonNull TvNickname nicknameOne, @NonNull AppCompatTextView label, @NonNull TvNickname nicknameTwo) {
        this.root = root;
        this.avatar = avatar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.scrollView = scrollView;
        this.title = title;
        this.subtitle = subtitle;
        this.nicknameOne = nicknameOne;
        this.label = label;
        this.nicknameTwo = nicknameTwo;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AvatarNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attachToParent is true, because inflating with attach set
        // would return the parent instead of the new root, and bind needs the root itself. The
        // parent is still passed so the root's layout attributes are resolved against it.
        View root = inflater.inflate(2131493777, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarNicknameBinding bind(@NonNull View rootView) {
        // missingId is set to each ID just before that ID is looked up. When any lookup returns
        // null and control falls through to the throw, it therefore names exactly that view. For
        // example, if the avatar is found but imageOne is not, missingId already holds imageOne's
        // ID.
        int missingId = 2131296726;
        CommonAvatarView avatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, 2131296726);
        if (avatar != null) {
            missingId = 2131297312;
            AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297312);
            if (imageOne != null) {
                missingId = 2131297444;
                AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297444);
                if (imageTwo != null) {
                    missingId = 2131298636;
                    HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, 2131298636);
                    if (scrollView != null) {
                        missingId = 2131299049;
                        CommonTextView title = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299049);
                        if (title != null) {
                            missingId = 2131299050;
                            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299050);
                            if (subtitle != null) {
                                missingId = 2131299368;
                                TvNickname nicknameOne = (TvNickname) ViewBindings.findChildViewById(rootView, 2131299368);
                                if (nicknameOne != null) {
                                    missingId = 2131299451;
                                    AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299451);
                                    if (label != null) {
                                        missingId = 2131299466;
                                        TvNickname nicknameTwo = (TvNickname) ViewBindings.findChildViewById(rootView, 2131299466);
                                        if (nicknameTwo != null) {
                                            // The root is cast to ConstraintLayout here, so
                                            // binding a tree whose root is another type throws
                                            // ClassCastException. Each child cast above likewise
                                            // fails if the view under that ID has a different
                                            // class.
                                            return new AvatarNicknameBinding((ConstraintLayout) rootView, avatar, imageOne, imageTwo, scrollView, title, subtitle, nicknameOne, label, nicknameTwo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the numeric ID into
        // its package:type/entry resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
