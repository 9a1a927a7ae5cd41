/*
 * Page metadata of a paged response: page size, total elements, total pages and current page
 * number. Only the page count is readable, and it stays 0 when the JSON omits it.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("size")
    @Expose
    private int size;

    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    @SerializedName("number")
    @Expose
    private int number;

    public int getTotalPages() {
        return totalPages;
    }

}
