/*
 * Maps the five required views of the places-search layout onto final fields under a
 * ConstraintLayout root: an EditText, a RecyclerView, a RelativeLayout and two ImageViews. inflate
 * builds the tree from fragment_places_serach and calls bind. bind returns a filled binding or
 * throws, naming the first absent id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentPlacesSerachBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout must use one as its outermost
     * element.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText autocompleteSearchBox;

    @NonNull
    public final RecyclerView placesListRecyclerView;

    @NonNull
    public final RelativeLayout placesSearchBar;

    @NonNull
    public final ImageView poweredByGoogle;

    @NonNull
    public final ImageView searchButton;

    /**
     * Reachable only through bind, which supplies non-null views for all five fields.
     */
    private FragmentPlacesSerachBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText autocompleteSearchBox,
            @NonNull RecyclerView placesListRecyclerView, @NonNull RelativeLayout placesSearchBar,
            @NonNull ImageView poweredByGoogle, @NonNull ImageView searchButton) {
        this.rootView = rootView;
        this.autocompleteSearchBox = autocompleteSearchBox;
        this.placesListRecyclerView = placesListRecyclerView;
        this.placesSearchBar = placesSearchBar;
        this.poweredByGoogle = poweredByGoogle;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlacesSerachBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root has no parent-derived layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlacesSerachBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true. The parent, which must then be
        // non-null, receives the root through the addView below.
        View root = inflater.inflate(R.layout.fragment_places_serach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlacesSerachBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order. If autocomplete_search_box and search_button were both
        // missing, the first check already breaks out and only autocomplete_search_box is named.
        missingId: {
            id = R.id.autocomplete_search_box;
            EditText autocompleteSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteSearchBox == null) {
                break missingId;
            }

            id = R.id.places_list_recycler_view;
            RecyclerView placesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (placesListRecyclerView == null) {
                break missingId;
            }

            id = R.id.places_search_bar;
            RelativeLayout placesSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (placesSearchBar == null) {
                break missingId;
            }

            id = R.id.powered_by_google;
            ImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
            if (poweredByGoogle == null) {
                break missingId;
            }

            id = R.id.search_button;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // All five views were found; the root must be a ConstraintLayout for this cast to
            // succeed.
            return new FragmentPlacesSerachBinding((ConstraintLayout) rootView,
                    autocompleteSearchBox, placesListRecyclerView, placesSearchBar, poweredByGoogle,
                    searchButton);
        }
        // id still holds the lookup that broke out, so getResourceName turns it into a name such
        // as com.zalridex.belleria.app:id/search_button for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
