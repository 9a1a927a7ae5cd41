/*
 * Abstract binding for a list row that displays a Booking. It holds the row's title, subtitle,
 * icon and detail views for the concrete binding that implements setItem.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.data.booking.Booking;

public abstract class ListItemBinding extends ViewDataBinding {

    public final TextView detail;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    // variables
    @Bindable
    protected Booking mItem;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, ImageView arrow, TextView subtitle, TextView secondaryText, TextView tag, View dottedDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        // The detail field refers to the view passed as secondaryText; the arrow, tag and divider
        // views are not kept.
        this.detail = secondaryText;
    }

    public abstract void setItem(Booking Item);
}
