/*
 * Exposes the href of a nested link object as the image URL; the image object must be present in
 * the JSON.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

	@SerializedName( "image" )
	@Expose
	private Link image;

	public String getImageUrl() {
		return image.getHref();
	}

}
