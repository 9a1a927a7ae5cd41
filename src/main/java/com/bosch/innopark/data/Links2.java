/*
 * Holds the first, self, next and last navigation links of a paged response; there are no
 * accessors, so the values are only retained after parsing.
 */
package com.bosch.innopark.data;

import com.bosch.innopark.model.details.Link;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Links2 {

	@SerializedName( "first" )
	@Expose
	private Link first;

	@SerializedName( "self" )
	@Expose
	private Link self;

	@SerializedName( "next" )
	@Expose
	private Link next;

	@SerializedName( "last" )
	@Expose
	private Link last;

}
