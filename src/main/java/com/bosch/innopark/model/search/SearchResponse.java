/*
 * Gson model of a search reply whose hits sit under "_embedded".
 */
package com.bosch.innopark.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SearchResponse {


    @Expose @SerializedName("_embedded") private SearchEmbedded embedded;

    public SearchEmbedded getEmbedded() {
        return embedded;
    }

    public List<SearchResult> getResults() {
        // A missing "_embedded" gives an empty list, but an embedded object without "results"
        // still gives null.
        return embedded != null ? embedded.getResults() : Collections.<SearchResult>emptyList();
    }

}
