/*
 * Gives final, typed fields for a ConstraintLayout root and six required descendants: a
 * CommonWebView, a HorizontalScrollView, an image, a LinearLayout, a RoomApplyView and a
 * WindowInsetPlaceView. The inflate methods inflate the layout and pass the root to bind. bind
 * checks each ID in turn and constructs the binding only when all six are found; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.room.weight.RoomApplyView;
import com.solvotec.web.CommonWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebApplyPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonWebView webView;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final RoomApplyView applyView;

    @NonNull
    public final WindowInsetPlaceView insetPlaceView;

    /**
     * Assigns the seven references unchecked; only instances returned by bind are known to hold no
     * nulls.
     */
    public WebApplyPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CommonWebView webView,
                                @NonNull HorizontalScrollView scrollView, @NonNull AppCompatImageView imageView,
                                @NonNull LinearLayout panelLayout, @NonNull RoomApplyView applyView,
                                @NonNull WindowInsetPlaceView insetPlaceView) {
        this.rootView = rootView;
        this.webView = webView;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.panelLayout = panelLayout;
        this.applyView = applyView;
        this.insetPlaceView = insetPlaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root's layout_ attributes yield no layout params and the root
     * stays detached.
     */
    @NonNull
    public static WebApplyPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WebApplyPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false, so the inflated root comes back for bind rather than the parent.
        // Attaching happens next and needs a non-null parent.
        View root = inflater.inflate(2131493581, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebApplyPanelBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; on an early exit it still names the missing view for the
        // exception message.
        int id;
        missingId: {
            id = 2131296734;
            CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // A null scrollView at 2131297069 leaves id at that value and skips the remaining
                // four lookups, so the exception reports only this ID.
                id = 2131297069;
                HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = 2131297440;
                    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = 2131297901;
                        LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                        if (panelLayout != null) {
                            id = 2131298238;
                            RoomApplyView applyView = ViewBindings.findChildViewById(rootView, id);
                            if (applyView != null) {
                                id = 2131299886;
                                WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
                                if (insetPlaceView != null) {
                                    // Reached only when all six lookups succeeded; the cast throws
                                    // ClassCastException unless the root is a ConstraintLayout.
                                    return new WebApplyPanelBinding((ConstraintLayout) rootView, webView, scrollView,
                                            imageView, panelLayout, applyView, insetPlaceView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
