package com.bosch.innopark.model.catalog;

import com.bosch.innopark.data.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A facility of the catalog, keyed like the other catalog entries: {"uid", "links": {"image":
 * Link}, "subTypes": [CategoryNode]}. Its uid is the code that facility search results carry.
 */
public class CategoryNode {
    @Expose @SerializedName("uid") private String code;
    @Expose @SerializedName("links") private Image links;
    @Expose @SerializedName("subTypes") private List<CategoryNode> children;

    public String getCode() {
        return code;
    }

    /**
     * Null when the entry has no image link.
     */
    public String getImageUrl() {
        return links != null ? links.getImageUrl() : null;
    }

    /**
     * An absent list reads as an immutable empty list.
     */
    public List<CategoryNode> getChildren() {
        return children == null ? Collections.<CategoryNode>emptyList() : children;
    }
}
