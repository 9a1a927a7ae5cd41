/*
 * Gson body carrying a single report text, which is set and then posted through
 * ApiService.postReport.
 */
package com.bosch.innopark.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("report")
    @Expose
    private String report;

    public Report() {

    }

    public void setReport(final String report) {
        this.report = report;
    }
}
