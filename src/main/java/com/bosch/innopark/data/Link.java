/*
 * Gson model of a link object that keeps only its href string.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName( "href" )
    @Expose
    private String href;

    public String getHref() {
        return href;
    }

}
