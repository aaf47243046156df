/*
 * Collects fourteen required views of scroll_list, whose root is a NestedScrollView, into final
 * fields: icon-text, image, list, shadow-layout and text views. inflate creates the tree and
 * passes its root to bind. bind looks the children up in declaration order and passes them to the
 * constructor, whose parameter order must match that call. One absent id stops the lookups and is
 * reported by resource name in a NullPointerException, so bind never returns a partly filled
 * binding.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class ScrollListBinding implements ViewBinding {
    /**
     * Shares its name with bind's parameter; bind is static, so inside it rootView always means
     * the parameter.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final IconTextView itvYeeBeanTip;

    @NonNull
    public final AppCompatImageView ivYeeIconQuestion;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final AppCompatImageView imageFive;

    /**
     * bind hands both RecyclerView fields over without setting any adapter or layout manager on
     * them.
     */
    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final ShadowLayout slWithdraw;

    @NonNull
    public final AppCompatTextView tvHowToGetYeeBeen;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    /**
     * Stores the references without checks; only bind's path guarantees they are non-null, so a
     * direct caller must ensure that itself.
     */
    public ScrollListBinding(@NonNull NestedScrollView rootView, @NonNull IconTextView itvYeeBeanTip,
            @NonNull AppCompatImageView ivYeeIconQuestion, @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatImageView imageFive, @NonNull RecyclerView recyclerFirst,
            @NonNull RecyclerView recyclerSecond, @NonNull ShadowLayout slWithdraw,
            @NonNull AppCompatTextView tvHowToGetYeeBeen, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive) {
        this.rootView = rootView;
        this.itvYeeBeanTip = itvYeeBeanTip;
        this.ivYeeIconQuestion = ivYeeIconQuestion;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.slWithdraw = slWithdraw;
        this.tvHowToGetYeeBeen = tvHowToGetYeeBeen;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView root, the view a caller adds to a container or sets as
        // content.
        return rootView;
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the new root itself, which bind later
        // casts to NestedScrollView.
        View root = inflater.inflate(R.layout.scroll_list, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null; the view is added only after
            // inflation, so bind still receives the root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.itv_yee_bean_tip;
            // Each cast runs before its null check, so an id bound to the wrong view type throws
            // ClassCastException instead of the missing-view exception.
            IconTextView itvYeeBeanTip = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvYeeBeanTip == null) {
                break missingId;
            }

            id = R.id.iv_yee_icon_question;
            AppCompatImageView ivYeeIconQuestion = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivYeeIconQuestion == null) {
                break missingId;
            }

            id = R.id.image_two;
            // BannerHeaderBinding also looks up image_two, into a field named imageOne; each
            // binding searches only its own root, so the two lookups do not interfere.
            AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_three;
            AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.image_four;
            AppCompatImageView imageFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.image_five;
            AppCompatImageView imageFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.recycler_first;
            // Lookup order matters only for reporting: if both recycler ids were absent, the
            // message would name recycler_first because its break comes first.
            RecyclerView recyclerFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerFirst == null) {
                break missingId;
            }

            id = R.id.recycler_second;
            RecyclerView recyclerSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerSecond == null) {
                break missingId;
            }

            id = R.id.sl_withdraw;
            // The cast only requires the view with this id to be a ShadowLayout or a subclass of
            // it.
            ShadowLayout slWithdraw = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (slWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_how_to_get_yee_been;
            AppCompatTextView tvHowToGetYeeBeen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHowToGetYeeBeen == null) {
                break missingId;
            }

            id = R.id.text_two;
            AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three;
            AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_four;
            AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_five;
            AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups are non-null; rootView must itself be a
            // NestedScrollView, or this cast throws ClassCastException.
            return new ScrollListBinding((NestedScrollView) rootView, itvYeeBeanTip, ivYeeIconQuestion, imageTwo, imageThree, imageFour, imageFive, recyclerFirst, recyclerSecond, slWithdraw, tvHowToGetYeeBeen, textTwo, textThree, textFour, textFive);
        }
        // id holds the id of the lookup that failed, for example R.id.text_five if the first
        // thirteen views exist; getResourceName turns it into a package:id/text_five string for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
