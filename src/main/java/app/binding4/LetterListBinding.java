/*
 * Binds a toolbar, a LetterBar, two RecyclerViews and a text view under a ConstraintLayout root
 * into typed final fields. inflate creates the tree and calls bind, which looks each child up by
 * integer id in ascending order. bind throws a NullPointerException naming the first child
 * missing; otherwise it passes all five to the constructor.
 */
package app.binding4;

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

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.LetterBar;

public final class LetterListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LetterBar letterBar;

    @NonNull
    public final RecyclerView list1;

    @NonNull
    public final RecyclerView list2;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final AppCompatTextView text;

    /**
     * The parameters put toolbar before letterBar, unlike the field order. list1 and list2 share a
     * type, so swapping them still compiles.
     */
    public LetterListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonToolbarView toolbar, @NonNull LetterBar letterBar,
            @NonNull RecyclerView list1, @NonNull RecyclerView list2,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.letterBar = letterBar;
        this.list1 = list1;
        this.list2 = list2;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below so that the inflater returns the new root for bind. With
        // attachToParent true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(2131492999, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterListBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by resource name.
        int id;
        // If letterBar and text are both missing, the break comes at letterBar with id 2131297876,
        // and later ids are never checked.
        missingId: {
            id = 2131296733;
            // EditFormBinding and ToolbarTextsBinding cast this id to CommonToolbarViewV2, but
            // this binding casts it to CommonToolbarView. The view found must be of the type this
            // binding casts to, or a ClassCastException follows.
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297876;
            LetterBar letterBar = (LetterBar) ViewBindings.findChildViewById(rootView, id);
            if (letterBar == null) {
                break missingId;
            }

            id = 2131298328;
            RecyclerView list1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list1 == null) {
                break missingId;
            }

            id = 2131298336;
            RecyclerView list2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }

            id = 2131299447;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a root of another type
            // throws ClassCastException only when every child is present.
            return new LetterListBinding((ConstraintLayout) rootView, toolbar, letterBar, list1,
                    list2, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
