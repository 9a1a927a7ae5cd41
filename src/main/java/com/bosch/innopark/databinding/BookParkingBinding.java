/*
 * Declares the views and bound booking data for a book parking layout. Eleven views are kept as
 * public final fields for callers, including three nested ServiceCardBinding objects named as
 * base, hour and day price breakdowns. The bookParking variable is held for a concrete subclass,
 * which implements setBookParking to bind it. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores the views exposed as fields.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BookParkingBinding extends ViewDataBinding{
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final com.bosch.innopark.databinding.ServiceCardBinding dayPriceBreakdown;
    @NonNull
    public final com.bosch.innopark.databinding.ServiceCardBinding hourPriceBreakdown;
    @NonNull
    public final android.widget.TextView textTotalPrice;
    @NonNull
    public final android.widget.TextView textLabel;
    @NonNull
    public final android.widget.TextView textAmount;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textHeader;
    @NonNull
    public final com.bosch.innopark.databinding.ServiceCardBinding basePriceBreakdown;
    // variables
    @Bindable
    protected com.bosch.innopark.ui.mybooking.bookparking.BookParkingFragment.BookingData bookParking;

    // setters
    public abstract void setBookParking(@Nullable com.bosch.innopark.ui.mybooking.bookparking.BookParkingFragment.BookingData bookParking);

    /**
     * Parameters follow the order in which a concrete subclass passes the mapped views. Only the
     * views declared as fields above are stored.
     */
    protected BookParkingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel, androidx.constraintlayout.widget.Guideline guidelineStart, androidx.constraintlayout.widget.Guideline guidelineEnd, android.widget.ImageView imageLeft, android.widget.ImageView imageRight, com.bosch.innopark.databinding.ServiceCardBinding dayPriceBreakdown, com.bosch.innopark.databinding.ServiceCardBinding hourPriceBreakdown, android.view.View divider, android.widget.TextView textTitle, android.widget.TextView textTotalPrice, android.widget.TextView textTotalPriceLabel, android.widget.TextView textLabel, android.widget.TextView textAmount, android.widget.TextView textSubtitle, android.widget.TextView textHeader, com.bosch.innopark.databinding.ServiceCardBinding basePriceBreakdown
    ) {
        // ViewDataBinding uses the local field count to size its tracking of observable fields for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.dayPriceBreakdown = dayPriceBreakdown;
        this.hourPriceBreakdown = hourPriceBreakdown;
        this.textTotalPrice = textTotalPrice;
        this.textLabel = textLabel;
        this.textAmount = textAmount;
        this.textSubtitle = textSubtitle;
        this.textHeader = textHeader;
        this.basePriceBreakdown = basePriceBreakdown;
    }
}
