package com.bosch.innopark.data;

import com.bosch.innopark.model.resource.ParkingResource;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging links of a list response. A link the response omits stays null.
 */
public class Links2 {

	@SerializedName( "first" )
	@Expose
	private ParkingResource first;

	@SerializedName( "self" )
	@Expose
	private ParkingResource self;

	@SerializedName( "next" )
	@Expose
	private ParkingResource next;

	@SerializedName( "last" )
	@Expose
	private ParkingResource last;

}
