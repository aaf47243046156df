/*
 * Binds a page layout rooted at a ConstraintLayout that holds a toolbar, a choose-group control, a
 * RecyclerView, several labels and dividers, and a ViewPager2. inflate builds the view tree and
 * delegates to bind, which resolves eleven children by ID in a fixed order; the first one absent
 * ends the process and its resource name is thrown in a NullPointerException. The binding only
 * stores references, so what each view shows is set by the code that holds this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;

public final class CommonToolbarPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by its own ID among the root's descendants, so it is an inner ConstraintLayout and a
     * different object from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final IconTextView itvChooseGroup;

    /**
     * divider1, divider2 and divider3 are plain Views, so their lookups accept any view class.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTextView tvFans;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final CommonTextView tvRecentContacts;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Only the pager view is held; this class sets no adapter or pages on it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Assigns each argument without checks; when called from bind, all eleven views and the root
     * are already known to be non-null.
     */
    public CommonToolbarPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CommonToolbarViewV2 toolbar, @NonNull IconTextView itvChooseGroup,
            @NonNull View divider1, @NonNull RecyclerView recyclerView,
            @NonNull CommonTextView tvFans, @NonNull AppCompatTextView countText,
            @NonNull CommonTextView tvRecentContacts, @NonNull View divider2, @NonNull View divider3,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.itvChooseGroup = itvChooseGroup;
        this.divider1 = divider1;
        this.recyclerView = recyclerView;
        this.tvFans = tvFans;
        this.countText = countText;
        this.tvRecentContacts = tvRecentContacts;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type, so callers can use it as a ConstraintLayout without a
        // cast.
        return rootView;
    }

    @NonNull
    public static CommonToolbarPageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means nothing is attached and the root's layout attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonToolbarPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching is done next, so bind always gets
        // the layout root rather than the parent.
        View root = inflater.inflate(2131492908, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonToolbarPageBinding bind(
            @NonNull View rootView) {
        // On a missing view, id holds the ID that was looked up last.
        int id;
        // A failed lookup breaks out of this block to the throw; success returns from inside it,
        // so control never falls through.
        missingId:
        {
            id = 2131296629;
            // findChildViewById returns null when no descendant has the ID, and the cast throws
            // ClassCastException if one does but has another type.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296733;
            CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297147;
            IconTextView itvChooseGroup = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvChooseGroup == null) {
                break missingId;
            }

            id = 2131297879;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = 2131298262;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131299009;
            CommonTextView tvFans = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }

            id = 2131299284;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131299367;
            CommonTextView tvRecentContacts = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecentContacts == null) {
                break missingId;
            }

            id = 2131299667;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = 2131299812;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = 2131299828;
            // Last required view; reaching the return below means all eleven lookups succeeded.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a ConstraintLayout passes every
            // lookup and then fails with ClassCastException instead of the missing-view error.
            return new CommonToolbarPageBinding((ConstraintLayout) rootView,
                    contentLayout, toolbar, itvChooseGroup, divider1, recyclerView, tvFans, countText,
                    tvRecentContacts, divider2, divider3, viewPager);
        }
        // id is the ID set just before the failed lookup, for example divider2's when every view
        // up to tvRecentContacts was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
