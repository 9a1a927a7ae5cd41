/*
 * Gson model of the parking catalog reply. Vehicle types, offering types, business types, services
 * and facilities each sit in a PagedResults wrapper, and filters are a plain list. The getters
 * unwrap each wrapper through getResults.
 */
package com.bosch.innopark.model.catalog;

import com.bosch.innopark.data.Category;
import com.bosch.innopark.data.PagedResults;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ParkingCatalog {
    @Expose @SerializedName("vehicleTypes") private PagedResults<Category> vehicleTypes;
    @Expose @SerializedName("parkingOfferingTypes") private PagedResults<Offering> offeringTypes;
    @Expose @SerializedName("parkingBusinessTypes") private PagedResults<Object> businessTypes;
    @Expose @SerializedName("services") private PagedResults<Service> services;
    @Expose @SerializedName("facilities") private PagedResults<CategoryNode> facilities;
    @Expose @SerializedName("filters") private List<Filter2> filters;

    public List<CategoryNode> getFacilities() {
        return facilities.getResults();
    }

    public void setFilters(List<Filter2> filters) {
        this.filters = filters;
    }

    public List<Filter2> getFilters() {
        // Null filters, from JSON without "filters" or from setFilters(null), read as an immutable
        // empty list.
        return filters == null ? Collections.<Filter2>emptyList() : filters;
    }

    // Getters

    public List<Offering> getOfferingTypes() {
        return offeringTypes.getResults();
    }

    public List<Service> getServices() {
        return services.getResults();
    }

    public List<Category> getVehicleTypes() {
        // A missing "vehicleTypes" object reads as an empty list instead of null.
        return vehicleTypes == null ? Collections.<Category>emptyList() : vehicleTypes.getResults();
    }
}
