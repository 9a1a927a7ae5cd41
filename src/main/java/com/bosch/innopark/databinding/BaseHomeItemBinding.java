/*
 * Exposes a home list item's views (icon, arrow, container, separator, title and subtitle) as
 * final fields and declares a bindable ParkingLot that subclasses bind.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.data.model.address.ParkingLot;

public abstract class BaseHomeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    @Bindable
    protected ParkingLot viewModel;

    /**
     * Parameter names differ from the fields: addressImage is stored as arrowImageView, nameText
     * as titleTextView and subtitleText as subtitleTextView, so callers must pass views in exactly
     * this order.
     */
    protected BaseHomeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView addressImage, ConstraintLayout containerLayout, View separatorView, TextView nameText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = icon;
        this.arrowImageView = addressImage;
        this.containerLayout = containerLayout;
        this.separatorView = separatorView;
        this.titleTextView = nameText;
        this.subtitleTextView = subtitleText;
    }
}
