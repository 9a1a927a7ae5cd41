/*
 * Gson holder for the "imageLinks" array, parsed as DailyRate items. getImageLinks returns null
 * when the array is absent.
 */
package com.bosch.innopark.model.details;

import com.bosch.innopark.data.DailyRate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageList {

    @SerializedName("imageLinks")
    @Expose
    private ArrayList<DailyRate> imageLinks = null;

    public ArrayList<DailyRate> getImageLinks() {
        return imageLinks;
    }

}
