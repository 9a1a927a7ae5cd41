/*
 * Holds one time window for weekdays and one for weekends, plus a notification flag. getStartTime
 * and getEndTime read the weekday value and fall back to the weekend value when it is null.
 * setWeekendMode moves the window between the two field pairs and clears the pair it left.
 */
package com.bosch.innopark.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceSettings {

	@SerializedName( "weekdayStartTime" )
	@Expose
	private String weekdayStartTime;

	@SerializedName( "weekdayEndTime" )
	@Expose
	private String weekdayEndTime;

	@SerializedName( "weekendStartTime" )
	@Expose
	private String weekendStartTime;

	@SerializedName( "weekendEndTime" )
	@Expose
	private String weekendEndTime;

	@SerializedName( "isNotificationEnabled" )
	@Expose
	private boolean notificationEnabled;

	public String getEndTime() {
		return weekdayEndTime == null ? weekendEndTime : weekdayEndTime;
	}

	/**
	 * Writes the weekday field, which the getters prefer, so this value overrides any weekend end
	 * time.
	 */
	public void setEndTime( String endTime ) {
		this.weekdayEndTime = endTime;
	}

	public void setNotificationEnabled( boolean notificationEnabled ) {
		this.notificationEnabled = notificationEnabled;
	}

	public String getStartTime() {
		return weekdayStartTime == null ? weekendStartTime : weekdayStartTime;
	}

	public void setStartTime( String startTime ) {
		this.weekdayStartTime = startTime;
	}

	/**
	 * Example: with weekday start "08:00" and weekend start "10:00", setWeekendMode(true) copies
	 * "10:00" into the weekday field and clears the weekend one, so getStartTime returns "10:00".
	 * With false, the weekday window moves into the weekend fields instead, and the generic
	 * getters reach it through the fallback.
	 */
	public void setWeekendMode( boolean b ) {
		if( b ) {
			weekdayStartTime = weekendStartTime;
			weekdayEndTime = weekendEndTime;

			weekendStartTime = null;
			weekendEndTime = null;
		} else {
			weekendStartTime = weekdayStartTime;
			weekendEndTime = weekdayEndTime;

			weekdayStartTime = null;
			weekdayEndTime = null;
		}
	}

	public String getWeekdayEndTime() {
		return weekdayEndTime;
	}

	public void setWeekendEndTime( String weekendEndTime ) {
		this.weekendEndTime = weekendEndTime;
	}

	public String getWeekdayStartTime() {
		return weekdayStartTime;
	}

	public void setWeekendStartTime( String weekendStartTime ) {
		this.weekendStartTime = weekendStartTime;
	}

	public String getWeekendEndTime() {
		return weekendEndTime;
	}

	public String getWeekendStartTime() {
		return weekendStartTime;
	}

	public boolean isNotificationEnabled() {
		return notificationEnabled;
	}
}
