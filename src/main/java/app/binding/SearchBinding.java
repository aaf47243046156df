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
    public final ConstraintLayout clContent;

    @i.N_2
    public final AppCompatEditText etSearch;

    @i.N_2
    public final AppCompatImageView ivClearInput;

    @i.N_2
    public final AppCompatImageView voiceButton;

    @i.N_2
    public final RecyclerView primaryList;

    @i.N_2
    public final RecyclerView rvSearchResult;

    @i.N_2
    public final ShadowLayout shadowLayout;

    public SearchBinding(@i.N_2 FrameLayout rootView, @i.N_2 ConstraintLayout clContent, @i.N_2 AppCompatEditText etSearch, @i.N_2 AppCompatImageView ivClearInput, @i.N_2 AppCompatImageView voiceButton, @i.N_2 RecyclerView primaryList, @i.N_2 RecyclerView rvSearchResult, @i.N_2 ShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.etSearch = etSearch;
        this.ivClearInput = ivClearInput;
        this.voiceButton = voiceButton;
        this.primaryList = primaryList;
        this.rvSearchResult = rvSearchResult;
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
        // Updated before every lookup so the message names the first missing view, from clContent
        // first to shadowLayout last.
        int id;
        missingId: {
            id = 2131296637;
            ConstraintLayout clContent = (ConstraintLayout) m1.b_2.a(rootView, id);
            if (clContent != null) {
                id = 2131296909;
                AppCompatEditText etSearch = (AppCompatEditText) m1.b_2.a(rootView, id);
                if (etSearch != null) {
                    id = R.id.iv_clear_input;
                    AppCompatImageView ivClearInput = (AppCompatImageView) m1.b_2.a(rootView, id);
                    if (ivClearInput != null) {
                        id = 2131297488;
                        AppCompatImageView voiceButton = (AppCompatImageView) m1.b_2.a(rootView, id);
                        if (voiceButton != null) {
                            id = 2131298303;
                            // primaryList and rvSearchResult share a type, so swapping their ids
                            // would still bind without error.
                            RecyclerView primaryList = (RecyclerView) m1.b_2.a(rootView, id);
                            if (primaryList != null) {
                                id = 2131298335;
                                RecyclerView rvSearchResult = (RecyclerView) m1.b_2.a(rootView, id);
                                if (rvSearchResult != null) {
                                    id = 2131298514;
                                    ShadowLayout shadowLayout = (ShadowLayout) m1.b_2.a(rootView, id);
                                    if (shadowLayout != null) {
                                        // Throws ClassCastException if the root is not a
                                        // FrameLayout. This is raised only after all seven
                                        // children are found.
                                        return new SearchBinding((FrameLayout) rootView, clContent, etSearch, ivClearInput, voiceButton, primaryList, rvSearchResult, shadowLayout);
                                    }
                                }
                            }
                        }
                    }
                }
                // Entered on any null after clContent. The label keeps id at the lookup that
                // failed.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
