package m1;

import android.view.View;

/** The name the code gives to androidx.viewbinding.ViewBindings (findChildViewById as a). */
public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
