package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

// Binding for R.layout.chat_item.
public final class ChatItemBinding implements a_2 {
    @N_2
    public final ConstraintLayout rootView;
    @N_2
    public final ConstraintLayout rootLayout;
    @N_2
    public final AppCompatImageView imageFirst;
    @N_2
    public final AppCompatImageView imageSecond;
    @N_2
    public final CommonTextView tvApplyCount;
    @N_2
    public final CommonTextView tvApplyDesc;

    public ChatItemBinding(@N_2 ConstraintLayout rootView,
                           @N_2 ConstraintLayout rootLayout,
                           @N_2 AppCompatImageView imageFirst,
                           @N_2 AppCompatImageView imageSecond,
                           @N_2 CommonTextView tvApplyCount,
                           @N_2 CommonTextView tvApplyDesc) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.tvApplyCount = tvApplyCount;
        this.tvApplyDesc = tvApplyDesc;
    }

    // Returns the root view of the inflated layout.
    @Override
    @N_2
    public ConstraintLayout j() {
        return rootView;
    }

    @N_2
    public static ChatItemBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static ChatItemBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done
        // below instead, so attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static ChatItemBinding bind(@N_2 View rootView) {
        // The root is stored as both rootView and rootLayout. A root that is not a
        // ConstraintLayout throws ClassCastException before any child lookup runs.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // Lookups run in this order, so when several IDs are missing only the first is reported. A
        // view of another type under an ID throws ClassCastException, not this error.
        AppCompatImageView imageFirst = (AppCompatImageView) b_2.a(rootView, R.id.image_first);
        if (imageFirst == null) {
            throw missingId(rootView, R.id.image_first);
        }

        AppCompatImageView imageSecond = (AppCompatImageView) b_2.a(rootView, R.id.image_second);
        if (imageSecond == null) {
            throw missingId(rootView, R.id.image_second);
        }

        CommonTextView tvApplyCount = (CommonTextView) b_2.a(rootView, R.id.text_first);
        if (tvApplyCount == null) {
            throw missingId(rootView, R.id.text_first);
        }

        CommonTextView tvApplyDesc = (CommonTextView) b_2.a(rootView, R.id.text_second);
        if (tvApplyDesc == null) {
            throw missingId(rootView, R.id.text_second);
        }

        return new ChatItemBinding(rootLayout, rootLayout, imageFirst, imageSecond, tvApplyCount, tvApplyDesc);
    }

    @N_2
    private static NullPointerException missingId(@N_2 View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an unknown id. For a valid one,
        // the message carries the full "package:id/name" form.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
