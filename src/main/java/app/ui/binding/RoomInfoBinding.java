package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the root ConstraintLayout, two image views, two RecyclerViews and two text views. Every
 * field is final and set once in the constructor.
 */
public final class RoomInfoBinding implements a_2 {
    @N_2
    public final ConstraintLayout rootView;
    @N_2
    public final AppCompatImageView ivRoomVisibility;
    @N_2
    public final RecyclerView rvAvatar;
    @N_2
    public final RecyclerView rvCountry;
    @N_2
    public final AppCompatTextView tvMemberNum;
    @N_2
    public final AppCompatTextView tvRoomFinished;
    @N_2
    public final AppCompatImageView viewBg;

    /**
     * Arguments are positional, and each pair shares a type. The first RecyclerView becomes
     * rvAvatar, the first text view becomes tvMemberNum, and the first image view becomes
     * ivRoomVisibility. Swapping a pair compiles but binds the wrong view.
     */
    public RoomInfoBinding(@N_2 ConstraintLayout constraintLayout, @N_2 AppCompatImageView appCompatImageView, @N_2 RecyclerView recyclerView, @N_2 RecyclerView recyclerView2, @N_2 AppCompatTextView appCompatTextView, @N_2 AppCompatTextView appCompatTextView2, @N_2 AppCompatImageView appCompatImageView2) {
        this.rootView = constraintLayout;
        this.ivRoomVisibility = appCompatImageView;
        this.rvAvatar = recyclerView;
        this.rvCountry = recyclerView2;
        this.tvMemberNum = appCompatTextView;
        this.tvRoomFinished = appCompatTextView2;
        this.viewBg = appCompatImageView2;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        return this.rootView;
    }

    @N_2
    public static RoomInfoBinding inflate(@N_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @N_2
    public static RoomInfoBinding inflate(@N_2 LayoutInflater layoutInflater, @P_2 ViewGroup viewGroup, boolean attachToParent) {
        // Given false, inflate returns the inflated root rather than the parent, which bind needs.
        // The parent, when passed, only supplies layout params.
        View inflate = layoutInflater.inflate(2131493756, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view of the layout; the first one missing is reported by its resource name.
    @N_2
    public static RoomInfoBinding bind(@N_2 View view) {
        int id = R.id.ivRoomVisibility;
        AppCompatImageView appCompatImageView = (AppCompatImageView) b_2.a(view, R.id.ivRoomVisibility);
        if (appCompatImageView != null) {
            id = R.id.rvAvatar;
            RecyclerView recyclerView = (RecyclerView) b_2.a(view, R.id.rvAvatar);
            if (recyclerView != null) {
                id = R.id.rvCountry;
                RecyclerView recyclerView2 = (RecyclerView) b_2.a(view, R.id.rvCountry);
                if (recyclerView2 != null) {
                    id = R.id.tvMemberNum;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) b_2.a(view, R.id.tvMemberNum);
                    if (appCompatTextView != null) {
                        id = R.id.tvRoomFinished;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) b_2.a(view, R.id.tvRoomFinished);
                        if (appCompatTextView2 != null) {
                            id = R.id.viewBg;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) b_2.a(view, R.id.viewBg);
                            if (appCompatImageView2 != null) {
                                // The root is cast only after all six children were found. A
                                // missing child is reported before a root that is not a
                                // ConstraintLayout fails the cast.
                                return new RoomInfoBinding((ConstraintLayout) view, appCompatImageView, recyclerView, recyclerView2, appCompatTextView, appCompatTextView2, appCompatImageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
