/*
 * Holds the views of a parking info row as final fields: icon, title, subtitle, value, detail text
 * and a chevron.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseParkingInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView chevronImage;

    /**
     * The addressText argument is kept as detailText and chevron as chevronImage, so the argument
     * order must match this signature.
     */
    protected BaseParkingInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle, TextView value, TextView addressText, ImageView chevron) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = icon;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.valueText = value;
        this.detailText = addressText;
        this.chevronImage = chevron;
    }
}
