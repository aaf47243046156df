/*
 * Binds a FrameLayout search screen holding a content ConstraintLayout, a text input, a clear icon
 * and a voice icon, two RecyclerView lists and a ShadowLayout. inflate creates the tree from a
 * fixed layout id and passes the root to bind. bind resolves the seven children in order, each
 * inside the success of the one before. It returns the holder only when all seven are found;
 * otherwise it throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

public final class SearchBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivClearInput;

    @NonNull
    public final AppCompatImageView voiceButton;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final ShadowLayout shadowLayout;

    public SearchBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent, @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClearInput, @NonNull AppCompatImageView voiceButton, @NonNull RecyclerView primaryList, @NonNull RecyclerView rvSearchResult, @NonNull ShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.etSearch = etSearch;
        this.ivClearInput = ivClearInput;
        this.voiceButton = voiceButton;
        this.primaryList = primaryList;
        this.rvSearchResult = rvSearchResult;
        this.shadowLayout = shadowLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, then added to parent only if attachToParent is
        // true; a null parent with true throws on addView.
        View root = inflater.inflate(2131493098, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the message names the first missing view, from clContent
        // first to shadowLayout last.
        int id;
        missingId: {
            id = 2131296637;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent != null) {
                id = 2131296909;
                AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (etSearch != null) {
                    // This id comes from an R.id constant, while the other lookups use integer
                    // literals; both are plain int ids to findChildViewById.
                    id = R.id.iv_clear_input;
                    AppCompatImageView ivClearInput = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivClearInput != null) {
                        id = 2131297488;
                        AppCompatImageView voiceButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (voiceButton != null) {
                            id = 2131298303;
                            // primaryList and rvSearchResult share a type, so swapping their ids
                            // would still bind without error.
                            RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (primaryList != null) {
                                id = 2131298335;
                                RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rvSearchResult != null) {
                                    id = 2131298514;
                                    // ShadowLayout comes from the com.lihang library, and its cast
                                    // would throw if the layout placed a different view type under
                                    // this id.
                                    ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (shadowLayout != null) {
                                        // The root is cast to FrameLayout only at this point,
                                        // after every child lookup has succeeded.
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
        // For example, if the voice icon lookup fails, id is 2131297488 here, and getResourceName
        // turns it into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
