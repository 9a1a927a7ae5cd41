package com.bosch.innopark.model.user2;

import com.bosch.innopark.data.ParkingPrice;

import java.util.Objects;

public final class ParkingCharge {

    private final ParkingPrice rate;

    private float cost;

    private float discount;

    private long hours;

    private long minutes;

    /**
     * A null rate throws NullPointerException here, so getRate never returns null.
     */
    public ParkingCharge(ParkingPrice rate) {
        this.rate = Objects.requireNonNull(rate);
    }

    public float getCost() {
        return cost;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    public long getHours() {
        return hours;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public long getMinutes() {
        return minutes;
    }

    public ParkingPrice getRate() {
        return rate;
    }

    public ParkingPrice getParkingPrice() {
        return getRate();
    }

    /*
     * The bill as the booking screen fills it: hours holds the whole days, minutes the hours
     * charged after the base hours, and discount the total.
     */

    /**
     * Whole days times the daily price.
     */
    public float getDailyAmount() {
        return hours * rate.getDailyRate();
    }

    /**
     * Hours after the base hours times the hourly rate.
     */
    public float getHourlyAmount() {
        return minutes * rate.getHourlyRate();
    }

    /**
     * What the total holds beyond the base price, the days and the extra hours the other rows
     * show, so the rows add up to the total.
     */
    public float getBookingCharges() {
        return getTotalAmount() - rate.getBaseAmount() - getDailyAmount() - getHourlyAmount();
    }

    public float getTotalAmount() {
        return discount;
    }

    /**
     * The daily price in whole rupees, as the per-day row shows it.
     */
    public long getPerDayPrice() {
        return Math.round(rate.getDailyRate());
    }

    /**
     * The hourly rate in whole rupees, as the per-hour row shows it.
     */
    public long getPerHourPrice() {
        return Math.round(rate.getHourlyRate());
    }

    /**
     * Whole hours times the hour rate; for example, 3 hours at rate 2 gives 6. Neither charge
     * method applies discount.
     */
    public float calculateHoursCharge() {
        return hours * rate.getHourRate();
    }

    public float calculateMinutesCharge() {
        return minutes * rate.getMinuteRate();
    }

    public float getDiscount() {
        return discount;
    }
}
