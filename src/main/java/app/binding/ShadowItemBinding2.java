/*
 * Binds an item layout rooted at a LinearLayout that contains two images, two ShadowLayout
 * containers and three text views. inflate builds the tree and passes it to bind, which looks up
 * six children by ID in order and throws naming the first missing one. contentLayout is the root
 * itself reused, so it is the same object as rootView, and the constructor only stores what bind
 * resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class ShadowItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found by ID like the other children; nothing in this class sets up the shadow itself.
     */
    @NonNull
    public final ShadowLayout shadowLayout1;

    @NonNull
    public final ShadowLayout shadowLayout2;

    @NonNull
    public final CommonTextView textView1;

    @NonNull
    public final CommonTextView textView2;

    @NonNull
    public final CommonTextView textView3;

    /**
     * Stores each argument as given; bind passes the root twice, as rootView and as contentLayout.
     */
    public ShadowItemBinding2(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
            @NonNull LinearLayout contentLayout, @NonNull ShadowLayout shadowLayout1,
            @NonNull ShadowLayout shadowLayout2, @NonNull CommonTextView textView1,
            @NonNull CommonTextView textView2, @NonNull CommonTextView textView3) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.contentLayout = contentLayout;
        this.shadowLayout1 = shadowLayout1;
        this.shadowLayout2 = shadowLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShadowItemBinding2 inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShadowItemBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131493374, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShadowItemBinding2 bind(
            @NonNull View rootView) {
        // On a missing view, id holds the ID that was looked up last.
        int id;
        missingId:
        {
            // findChildViewById checks descendants only, never the root, and returns null when the
            // ID is absent, which sends control to the throw.
            id = 2131297444;
            AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131297648;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // Taken from the root with no lookup and no ID check; a root of another type throws
            // ClassCastException here, after both image lookups have passed.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131298450;
            ShadowLayout shadowLayout1 = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout1 == null) {
                break missingId;
            }

            id = 2131298513;
            ShadowLayout shadowLayout2 = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout2 == null) {
                break missingId;
            }

            id = 2131298873;
            CommonTextView textView1 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131299537;
            CommonTextView textView2 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // textView2 and textView3 are checked separately, so either one missing stops the bind
            // with its own ID in the message.
            id = 2131299539;
            CommonTextView textView3 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root cast repeats the one made for
            // contentLayout.
            return new ShadowItemBinding2((LinearLayout) rootView, imageView1,
                    imageView2, contentLayout, shadowLayout1, shadowLayout2, textView1, textView2,
                    textView3);
        }
        // Example: if both images and both shadow layouts are found but textView1 is not, id holds
        // the value set just before that lookup and its resource name is put into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
