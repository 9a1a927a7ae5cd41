/*
 * Gson model of a search reply's embedded part; getResults returns null when "results" is missing.
 */
package com.bosch.innopark.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchEmbedded {

    @Expose @SerializedName("results") private List<SearchResult> results = null;

    public List<SearchResult> getResults() {
        return results;
    }
}
