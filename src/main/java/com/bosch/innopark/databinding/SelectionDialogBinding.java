/*
 * Abstract binding for a selection dialog that displays a Booking held in mSelection. It exposes a
 * search toolbar header as its own nested binding, along with title, subtitle, detail, hint,
 * content and extra texts, an icon, an action button and cancel and done controls. A concrete
 * binding implements setSelection; this class only keeps view references.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.data.booking.Booking;

public abstract class SelectionDialogBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView cancelView;
    public final AppCompatTextView contentView;
    public final TextView detailView;
    public final TextView doneView;
    public final TextView extraView;
    /**
     * The header is a nested binding for an included layout, so its views are reached through
     * header rather than directly here.
     */
    public final SearchToolbarBaseBinding header;
    public final TextView hintView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    // variables
    @Bindable
    protected Booking mSelection;

    protected SelectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchToolbarBaseBinding header, TextView labelView, TextView titleView, TextView subtitleView, TextView detailView, Guideline guideline9, Guideline guideline10, ImageView iconView, AppCompatImageView doneIcon, Button actionButton, TextView roundView, TextView cancelView, TextView doneView, TextView hintView, AppCompatTextView contentView, TextView footerView, TextView extraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.cancelView = cancelView;
        this.doneView = doneView;
        this.hintView = hintView;
        this.contentView = contentView;
        // The label, round and footer views, the done icon and the two guidelines are passed in
        // but not kept as fields.
        this.extraView = extraView;
    }

    public abstract void setSelection(Booking Selection);
}
