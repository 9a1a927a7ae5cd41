/*
 * Holds the views of a home screen booking card: buttons, texts, icons and three included
 * four-text areas, with three bindable values: an enabled flag, a Booking and a
 * BookingActionListener. It declares no setters, so subclasses decide how the values reach the
 * views.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.ui.mybooking.BookingActionListener;

public abstract class HomeCardBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean enabled;

    @Bindable
    protected Booking bookingInfo;

    @Bindable
    protected BookingActionListener customer;

    /**
     * Included layout bound separately; its four texts are set through this child binding.
     */
    public final FourFieldTextBinding header;

    public final Button cancelButton;

    public final Button confirmButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final ImageView badgeView;

    public final TextView detailView;

    public final FourFieldTextBinding footer;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView priceView;

    public final TextView statusView;

    public final FourFieldTextBinding actions;

    /**
     * The arguments follow the layout's order, not the field order, so header, footer and actions
     * sit among plain views. Three are FourFieldTextBinding and many are TextView, so a subclass
     * that swaps two of the same type still compiles and fills the wrong field.
     */
    protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FourFieldTextBinding header, ConstraintLayout rootLayout, Button cancelButton, Button confirmButton, TextView titleView, TextView subtitleView, Guideline divider, Guideline leftGuideline, ImageView iconView, ImageView badgeView, TextView detailView, FourFieldTextBinding footer, TextView dateView, TextView timeView, TextView priceView, TextView statusView, TextView extraInfo, FourFieldTextBinding actions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.detailView = detailView;
        this.footer = footer;
        this.dateView = dateView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.actions = actions;
    }

}
