/*
 * Generic wrapper for a results list and its last-update time; Gson fills results with T only when
 * given the full parameterized type.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A generic POJO for a list of results.
 */
public class PagedResults<T> {

    @SerializedName("lastUpdatedDate")
    @Expose
    private long lastUpdatedDate;

    @SerializedName("results")
    @Expose
    private List<T> results;

    public List<T> getResults() {
        return results;
    }
}
