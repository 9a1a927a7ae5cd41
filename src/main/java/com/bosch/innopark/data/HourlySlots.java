/*
 * Holds per-hour slot counts for one vehicle type and day, split into occupied, booked, vacant,
 * reserved and unavailable; only the hour and the occupied count are readable.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HourlySlots {

	/**
	 * The integer fields stay 0 when the JSON omits them.
	 */
	@SerializedName( "hour" )
	@Expose
	private int hour;

	@SerializedName( "occupiedSlots" )
	@Expose
	private int occupiedSlots;

	@SerializedName( "bookedSlots" )
	@Expose
	private int bookedSlots;

	@SerializedName( "vacantSlots" )
	@Expose
	private int vacantSlots;

	@SerializedName( "reservedSlots" )
	@Expose
	private int reservedSlots;

	@SerializedName( "unavailableSlots" )
	@Expose
	private int unavailableSlots;

	@SerializedName( "vehicleTypeId" )
	@Expose
	private String vehicleTypeId;

	@SerializedName( "day" )
	@Expose
	private String day;

	public int getHour() {
		return hour;
	}

	public int getOccupiedSlots() {
		return occupiedSlots;
	}
}
