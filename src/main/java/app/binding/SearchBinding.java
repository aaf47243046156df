package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

/**
 * Binds a FrameLayout root holding a search bar, an input, two image buttons, two RecyclerViews
 * and a ShadowLayout, all required.
 */
public final class SearchBinding implements m1.a_2 {

    @i.N_2
    public final FrameLayout rootView;

    @i.N_2
    public final ConstraintLayout searchBar;

    @i.N_2
    public final AppCompatEditText queryInput;

    @i.N_2
    public final AppCompatImageView clearButton;

    @i.N_2
    public final AppCompatImageView voiceButton;

    @i.N_2
    public final RecyclerView primaryList;

    @i.N_2
    public final RecyclerView secondaryList;

    @i.N_2
    public final ShadowLayout shadowLayout;

    public SearchBinding(@i.N_2 FrameLayout rootView, @i.N_2 ConstraintLayout searchBar, @i.N_2 AppCompatEditText queryInput, @i.N_2 AppCompatImageView clearButton, @i.N_2 AppCompatImageView voiceButton, @i.N_2 RecyclerView primaryList, @i.N_2 RecyclerView secondaryList, @i.N_2 ShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.queryInput = queryInput;
        this.clearButton = clearButton;
        this.voiceButton = voiceButton;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.shadowLayout = shadowLayout;
    }

    @i.N_2
    @Override
    public FrameLayout j() {
        return rootView;
    }

    @i.N_2
    public static SearchBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static SearchBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // With attach true, inflate would return the parent instead of the root, and bind would
        // get the wrong view. Attaching is done by hand below instead.
        View root = inflater.inflate(2131493098, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static SearchBinding bind(@i.N_2 View rootView) {
        // Updated before every lookup so the message names the first missing view, from searchBar
        // first to shadowLayout last.
        int id;
        missingId: {
            id = 2131296637;
            ConstraintLayout searchBar = (ConstraintLayout) m1.b_2.a(rootView, id);
            if (searchBar != null) {
                id = 2131296909;
                AppCompatEditText queryInput = (AppCompatEditText) m1.b_2.a(rootView, id);
                if (queryInput != null) {
                    id = 2131297343;
                    AppCompatImageView clearButton = (AppCompatImageView) m1.b_2.a(rootView, id);
                    if (clearButton != null) {
                        id = 2131297488;
                        AppCompatImageView voiceButton = (AppCompatImageView) m1.b_2.a(rootView, id);
                        if (voiceButton != null) {
                            id = 2131298303;
                            // primaryList and secondaryList share a type, so swapping their ids
                            // would still bind without error.
                            RecyclerView primaryList = (RecyclerView) m1.b_2.a(rootView, id);
                            if (primaryList != null) {
                                id = 2131298335;
                                RecyclerView secondaryList = (RecyclerView) m1.b_2.a(rootView, id);
                                if (secondaryList != null) {
                                    id = 2131298514;
                                    ShadowLayout shadowLayout = (ShadowLayout) m1.b_2.a(rootView, id);
                                    if (shadowLayout != null) {
                                        // Throws ClassCastException if the root is not a
                                        // FrameLayout. This is raised only after all seven
                                        // children are found.
                                        return new SearchBinding((FrameLayout) rootView, searchBar, queryInput, clearButton, voiceButton, primaryList, secondaryList, shadowLayout);
                                    }
                                }
                            }
                        }
                    }
                }
                // Entered on any null after searchBar. The label keeps id at the lookup that
                // failed.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
