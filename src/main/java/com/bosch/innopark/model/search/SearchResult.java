/*
 * Gson model of one search hit with name, uid, description and distance; a missing distance stays
 * 0. The label, unlike the other fields, has no @Expose and is set through setLabel.
 */
package com.bosch.innopark.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult {
    @Expose @SerializedName("name")private String name;
    @Expose @SerializedName("uid")private String uid;
    @Expose @SerializedName("desc")private String desc;
    @Expose @SerializedName("distanceInMeters")private int distanceInMeters;

    private String label;

    public int getDistanceInMeters(){
        return distanceInMeters;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getName(){
        return name;
    }

    public String getUid(){
        return uid;
    }
}
