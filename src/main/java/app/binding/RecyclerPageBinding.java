/*
 * Holds typed references to every child of a page layout that bind must find: two ConstraintLayout
 * sections, a close button, two RecyclerViews, four CommonTextViews, vBg and a
 * WindowInsetPlaceView. inflate builds the tree and passes its root to bind, which checks eleven
 * ids one after another and constructs the binding only when all of them resolve. If any id finds
 * nothing, the search stops there and a NullPointerException names that id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Binds a page whose FrameLayout root holds two lists, four text views, a vBg and an inset
 * placeholder. root and frameLayout are the same view.
 */
public final class RecyclerPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView ivCloseButton;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final CommonTextView firstText;

    @NonNull
    public final CommonTextView secondText;

    @NonNull
    public final CommonTextView thirdText;

    @NonNull
    public final CommonTextView fourthText;

    /**
     * vBg is typed as a plain View, so a view of any type with that id satisfies the lookup.
     */
    @NonNull
    public final View vBg;

    @NonNull
    public final WindowInsetPlaceView insetPlace;

    /**
     * Assigns the thirteen views without checks; a caller that builds the binding directly rather
     * than through bind gives up the non-null lookups bind performs.
     */
    public RecyclerPageBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivCloseButton, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull CommonTextView firstText, @NonNull CommonTextView secondText, @NonNull CommonTextView thirdText, @NonNull CommonTextView fourthText, @NonNull View vBg, @NonNull WindowInsetPlaceView insetPlace) {
        this.root = root;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.ivCloseButton = ivCloseButton;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.vBg = vBg;
        this.insetPlace = insetPlace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached and its
        // layout_ attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(2131492938, parent, false);
        // Adding the view after inflation keeps the order inflate, attach, bind. With
        // attachToParent true and a null parent, this line throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent only the first of them,
            // counting from topLayout onward, appears in the error.
            id = 2131296659;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) break missingId;

            id = 2131296831;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) break missingId;

            // This cast runs after topLayout and bottomLayout have been found. If the root is not
            // a FrameLayout, it throws ClassCastException before the remaining ids are checked.
            android.widget.FrameLayout frameLayout = (FrameLayout)rootView;

            id = 2131297353;
            AppCompatImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseButton == null) break missingId;

            id = 2131298304;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) break missingId;

            id = 2131298315;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) break missingId;

            id = 2131299198;
            // The four text views are checked one by one, so firstText is reported ahead of
            // secondText, thirdText or fourthText when several are missing.
            CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) break missingId;

            id = 2131299199;
            CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) break missingId;

            id = 2131299201;
            CommonTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) break missingId;

            id = 2131299291;
            CommonTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) break missingId;

            id = 2131299666;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) break missingId;

            id = 2131299882;
            // insetPlace is checked last; it is named in the error only when every earlier id was
            // found.
            WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
            if (insetPlace == null) break missingId;

            return new RecyclerPageBinding((FrameLayout)rootView, topLayout, bottomLayout, frameLayout, ivCloseButton, firstList, secondList, firstText, secondText, thirdText, fourthText, vBg, insetPlace);
        }
        // Reached only by a break, when id holds the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
