/*
 * Holds the views of a booking status card and the values bound into them: a Booking, a
 * BookingActionListener, an active flag, a booking id and a label. A subclass passes every view of
 * the inflated layout to the constructor and implements the three abstract setters. The header,
 * status and footer areas are FourFieldTextBinding children, so their four texts are set through
 * those bindings and not through this one.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.ui.mybooking.BookingActionListener;
import com.google.android.material.card.MaterialCardView;

public abstract class BookingStatusBinding extends ViewDataBinding {

    @Bindable
    protected Booking mBookingInfo;

    @Bindable
    protected BookingActionListener mCustomer;

    /**
     * Boxed Boolean, so null is possible until setIsActive is called.
     */
    @Bindable
    protected Boolean mIsActive;

    @Bindable
    protected String mBookingId;

    @Bindable
    protected String label;

    /**
     * Included layout with its own binding and its own dirty state.
     */
    public final FourFieldTextBinding headerContainer;

    public final Button leftButton;

    public final Button rightButton;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleView;

    public final FourFieldTextBinding statusContainer;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView priceView;

    public final TextView noteView;

    public final FourFieldTextBinding footerContainer;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * tracks. leftIcon takes the viewIcon argument and rightIcon takes editIcon, so code that
     * needs the edit icon must use rightIcon. Several arguments share a type, so a subclass must
     * keep this exact order or a view lands in the wrong field.
     */
    protected BookingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, FourFieldTextBinding header, Button leftButton, Button rightButton, MaterialCardView card, Guideline verticalLine, Guideline horizontalLine, ImageView statusIcon, ImageView viewIcon, ImageView editIcon, TextView titleView, FourFieldTextBinding statusContainer, TextView dateView, TextView timeView, TextView priceView, TextView noteView, TextView statusInfo, FourFieldTextBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = header;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.leftIcon = viewIcon;
        this.rightIcon = editIcon;
        this.titleView = titleView;
        this.statusContainer = statusContainer;
        this.dateView = dateView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.noteView = noteView;
        this.footerContainer = footer;
    }

    public abstract void setBookingInfo(Booking bookingInfo);

    public abstract void setCustomer(BookingActionListener customer);

    public abstract void setIsActive(Boolean isActive);

}
