/*
 * Gson model whose "self" entry is parsed as an HrefLink.
 */
package com.bosch.innopark.model.links;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelfLinks {

    @Expose @SerializedName("self") private HrefLink self;
}
