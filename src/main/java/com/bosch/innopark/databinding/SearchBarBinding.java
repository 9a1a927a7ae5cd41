/*
 * Exposes a search bar's suggestion list, search view and toolbar as final fields. It also
 * declares the bindable adapter variable that HomeSearchBinding sets and later passes to the list.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.ui.home.autocomplete.PlaceSectionAdapter;

public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Protected so the subclass can read it in executeBindings and write it from
     * setAutocompleteItem. It may be null.
     */
    @Bindable
    protected PlaceSectionAdapter mAutocompleteItem;
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView3
        , androidx.recyclerview.widget.RecyclerView suggestionList
        , androidx.appcompat.widget.SearchView searchView
        , android.view.View sectionDivider
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionList = suggestionList;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
    /**
     * HomeSearchBinding implements this by storing the adapter in mAutocompleteItem, setting a
     * dirty bit and calling requestRebind.
     */
    public abstract void setAutocompleteItem(@Nullable PlaceSectionAdapter AutocompleteItem);
}
