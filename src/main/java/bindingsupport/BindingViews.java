package bindingsupport;

import android.view.View;

/** The name the code gives to androidx.viewbinding.ViewBindings. */
public final class BindingViews {
    private BindingViews() {
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
