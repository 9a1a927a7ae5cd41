package com.bosch.innopark.ui.home.autocomplete;

import com.bosch.innopark.model.SearchItem;

/**
 * Receives the suggestion item picked by the user.
 */
public interface PlaceSelectListener { //place selected from the list by the user
    /**
     * The item's type is null for the map pick item.
     */
    void onPlaceSelected(SearchItem item);
}
