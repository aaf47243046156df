/*
 * Typed access to the list_screen layout's views, built the same way as the other bindings in this
 * package: inflate calls inflateAttach, which inflates and optionally attaches, and both return
 * through bind. bind looks up ten children in a fixed order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first id it could not find. The root is
 * kept as a ConstraintLayout and handed back by getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.ShinyTextView;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Flow flow;
    @NonNull
    public final IconTextView itvAlipay;
    @NonNull
    public final IconTextView itvWechat;
    @NonNull
    public final AppCompatImageView ivChargeTerm;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CommonTextView firstText;
    @NonNull
    public final ShinyTextView tvPay;
    @NonNull
    public final AppCompatTextView tvSelectedItemDesc;
    @NonNull
    public final CommonTextView secondText;

    /**
     * Assigns the views without checks; only bind verifies that each one exists under the root.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow, @NonNull IconTextView itvAlipay, @NonNull IconTextView itvWechat, @NonNull AppCompatImageView ivChargeTerm, @NonNull NestedScrollView scrollContainer, @NonNull RecyclerView recyclerView, @NonNull CommonTextView firstText, @NonNull ShinyTextView tvPay, @NonNull AppCompatTextView tvSelectedItemDesc, @NonNull CommonTextView secondText) {
        this.rootView = rootView;
        this.flow = flow;
        this.itvAlipay = itvAlipay;
        this.itvWechat = itvWechat;
        this.ivChargeTerm = ivChargeTerm;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.tvPay = tvPay;
        this.tvSelectedItemDesc = tvSelectedItemDesc;
        this.secondText = secondText;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params from a parent.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets its layout params apply to the root while
        // leaving the attaching to addView below, which runs only when asked.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {

            // A true attachToParent with a null parent makes this call throw a
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {

        // Id of the view being looked up, reported when that view is missing
        int missingId;

        // Example: if flow and the two icon texts are found but ivChargeTerm is not, the break
        // leaves missingId at R.id.ivChargeTerm, no later lookup runs, and the exception text is
        // the fixed prefix joined by concat with that id's package:type/entry name.
        missingId: {
            missingId = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, missingId);
            if (flow == null) break missingId;

            missingId = R.id.itvAlipay;
            IconTextView itvAlipay = ViewBindings.findChildViewById(rootView, missingId);
            if (itvAlipay == null) break missingId;

            missingId = R.id.itvWechat;
            IconTextView itvWechat = ViewBindings.findChildViewById(rootView, missingId);
            if (itvWechat == null) break missingId;

            missingId = R.id.ivChargeTerm;
            AppCompatImageView ivChargeTerm = ViewBindings.findChildViewById(rootView, missingId);
            if (ivChargeTerm == null) break missingId;

            missingId = R.id.scroll_container;
            // scrollContainer and recyclerView are each looked up from rootView; the search covers
            // all descendants, so nesting the recycler inside the scroll container would not
            // change either lookup.
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (scrollContainer == null) break missingId;

            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, missingId);
            if (recyclerView == null) break missingId;

            // firstText comes from header_text, tvPay from title_text and secondText from
            // footer_text. Renaming an id in the layout means changing its lookup here.
            missingId = R.id.header_text;
            CommonTextView firstText = ViewBindings.findChildViewById(rootView, missingId);
            if (firstText == null) break missingId;

            // Unlike firstText and secondText, tvPay is looked up by an id carrying its own name.
            missingId = R.id.tvPay;
            ShinyTextView tvPay = ViewBindings.findChildViewById(rootView, missingId);
            if (tvPay == null) break missingId;

            missingId = R.id.tv_selected_item_desc;
            AppCompatTextView tvSelectedItemDesc = ViewBindings.findChildViewById(rootView, missingId);
            if (tvSelectedItemDesc == null) break missingId;

            missingId = R.id.footer_text;
            CommonTextView secondText = ViewBindings.findChildViewById(rootView, missingId);
            if (secondText == null) break missingId;

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ListScreenBinding((ConstraintLayout) rootView, flow, itvAlipay, itvWechat, ivChargeTerm, scrollContainer, recyclerView, firstText, tvPay, tvSelectedItemDesc, secondText);
        }
        // Reached only through a break, so missingId here is always an id whose lookup returned
        // null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
