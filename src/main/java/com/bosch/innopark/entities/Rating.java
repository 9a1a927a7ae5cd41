/*
 * Gson body pairing a numeric rating with a free-text review; ApiService sends it with patchRating
 * and receives it from fetchRating and patchRating.
 */
package com.bosch.innopark.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {

    public Rating() {
    }

    @SerializedName("rating")
    @Expose
    private Integer rating;

    /**
     * There is no getter for the review, so code can set it for sending but cannot read it back.
     */
    @SerializedName("review")
    @Expose
    private String review;

    public Integer getRating() {
        return rating;
    }

    public void setRating(final Integer rating) {
        this.rating = rating;
    }

    public void setReview(final String review) {
        this.review = review;
    }
}
