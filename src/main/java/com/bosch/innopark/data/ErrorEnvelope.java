/*
 * Builds an error body of the form {"error": {"name", "message", "errorcode"}} for Gson
 * serialization; every value is fixed at construction.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ErrorEnvelope {

	@SerializedName( "error" )
	@Expose
	private final ErrorDetail error;

	/**
	 * The numeric code is stored as text, so 404 becomes "404".
	 */
	public ErrorEnvelope( String name, String message, int errorcode ) {

		error = new ErrorDetail( name, message, String.valueOf( errorcode ) );
	}

	/**
	 * Places the given description text into the errorcode field unchanged.
	 */
	public ErrorEnvelope( String name, String message, String error_desc ) {

		error = new ErrorDetail( name, message, error_desc );
	}

	public static class ErrorDetail {

		@SerializedName( "name" )
		@Expose
		private final String name;

		@SerializedName( "message" )
		@Expose
		private final String message;

		@SerializedName( "errorcode" )
		@Expose
		private final String errorcode;

		public ErrorDetail( String name, String message, String errorcode ) {

			this.name = name;
			this.message = message;
			this.errorcode = errorcode;
		}

	}

}
