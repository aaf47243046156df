package m1;

import android.view.View;

/** The name the code gives to androidx.viewbinding.ViewBinding, whose getRoot() it calls j(). */
public interface a_2 extends androidx.viewbinding.ViewBinding {
    View j();

    @Override
    default View getRoot() {
        return j();
    }
}
