/*
 * Binds the views of a layout with a ConstraintLayout root, two image views and one text view.
 * inflate builds the tree and passes its root to bind, which fetches the three children in a fixed
 * order and stops at the first one that is absent. The fields are final, so a binding always
 * reflects the tree it was built from; a new tree needs a new bind call.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final CommonTextView text;

    public CardItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo,
        @NonNull CommonTextView text
    ) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * 通过View，调用静态`bind()`方法，构造Binding实体类对象
     *
     * @param rootView The rootView of the inflated binding layout.
     * @return 根据xml布局生成出来的 ViewBinding 对象
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // 按控件ID，依次获取到布局中各个控件对象，使用了 ViewBindings 为我们提供的方法
        // 用于根据id来查找指定布局中的特定view
        int id;
        // The label and the String variable below share a name without conflict, since Java keeps
        // labels apart from variable names; breaking out of the block skips the constructor and
        // lands on the throw.
        missingId:
        {
            id = 2131297521;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131297600;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131299229;
            CommonTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
            // when all three children were found.
            return new CardItemBinding((ConstraintLayout) rootView, imageOne, imageTwo, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(2131493446, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
