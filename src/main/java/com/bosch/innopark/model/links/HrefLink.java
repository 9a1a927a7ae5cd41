/*
 * Gson model of a JSON object holding a single "href" string.
 */
package com.bosch.innopark.model.links;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HrefLink {


    @Expose @SerializedName("href") private String href;
}
