package com.bosch.innopark.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Price list of one vehicle type at a parking ("priceInfo" of a vehicle type entry): a base price
 * covering the first baseHours hours, a price for each further block of additionalHours hours, and
 * long-term prices per day, week and month. Amounts are in rupees; a missing key reads as 0.
 */
public class ParkingPrice implements Parcelable {

    @SerializedName("basePrice")
    @Expose
    private float basePrice;

    @SerializedName("baseHours")
    @Expose
    private int baseHours;

    @SerializedName("additionalHourPrice")
    @Expose
    private float additionalHourPrice;

    @SerializedName("additionalHours")
    @Expose
    private int additionalHours;

    @SerializedName("dailyPrice")
    @Expose
    private float dailyPrice;

    @SerializedName("weeklyPrice")
    @Expose
    private float weeklyPrice;

    @SerializedName("monthlyPrice")
    @Expose
    private float monthlyPrice;

    public ParkingPrice() {
    }

    protected ParkingPrice(Parcel in) {
        basePrice = in.readFloat();
        baseHours = in.readInt();
        additionalHourPrice = in.readFloat();
        additionalHours = in.readInt();
        dailyPrice = in.readFloat();
        weeklyPrice = in.readFloat();
        monthlyPrice = in.readFloat();
    }

    public static final Creator<ParkingPrice> CREATOR = new Creator<ParkingPrice>() {
        @Override
        public ParkingPrice createFromParcel(Parcel in) {
            return new ParkingPrice(in);
        }

        @Override
        public ParkingPrice[] newArray(int size) {
            return new ParkingPrice[size];
        }
    };

    /**
     * The base price in whole rupees, for example 29.6 gives 30.
     */
    public int getBasePrice() {
        return Math.round(basePrice);
    }

    public float getBaseAmount() {
        return basePrice;
    }

    /**
     * The base price, charged once for a stay that does not end on a whole day.
     */
    public float getBaseRate() {
        return basePrice;
    }

    /**
     * The standard price of the vehicle type, which is its base price.
     */
    public float getAmount() {
        return basePrice;
    }

    public int getBaseHours() {
        return baseHours;
    }

    public float getAdditionalHourPrice() {
        return additionalHourPrice;
    }

    /**
     * Hours covered by each additional-hour price; 0 or a missing key counts as 1.
     */
    public int getAdditionalHours() {
        return additionalHours > 0 ? additionalHours : 1;
    }

    /**
     * Price of one hour after the base hours: the additional-hour price spread over its block, so
     * 40 for each 2 hours gives 20.
     */
    public float getHourlyRate() {
        return additionalHourPrice / getAdditionalHours();
    }

    public float getHourRate() {
        return getHourlyRate();
    }

    public float getMinuteRate() {
        return getHourlyRate() / 60f;
    }

    public float getDailyPrice() {
        return dailyPrice;
    }

    /**
     * The price of a whole day; 0 when the parking has no daily price.
     */
    public float getDailyRate() {
        return dailyPrice;
    }

    public float getWeeklyPrice() {
        return weeklyPrice;
    }

    public float getMonthlyPrice() {
        return monthlyPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(basePrice);
        dest.writeInt(baseHours);
        dest.writeFloat(additionalHourPrice);
        dest.writeInt(additionalHours);
        dest.writeFloat(dailyPrice);
        dest.writeFloat(weeklyPrice);
        dest.writeFloat(monthlyPrice);
    }
}
