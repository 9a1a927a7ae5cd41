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
