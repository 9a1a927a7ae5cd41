/*
 * Base binding for a reservation card: it keeps the card, its image and four text views, and one
 * bindable Booking that a subclass supplies through setReservation.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.data.Booking;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for a reservation card. Subclasses implement setReservation to supply the Booking
 * shown.
 */
public abstract class CardContentBinding extends ViewDataBinding {

    /**
     * This Booking is the com.bosch.innopark.data type, not the data.booking Booking used by the
     * other booking bindings, so the two cannot be swapped.
     */
    @Bindable
    protected Booking mReservation;

    public final MaterialCardView cardView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView dateView;

    public final AppCompatTextView priceView;

    public final AppCompatTextView statusView;

    /**
     * nameView is filled from the argument named idView. The six AppCompatTextView and view
     * arguments must come in this order, because matching types would let a misordered view
     * compile.
     */
    protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, AppCompatImageView imageView, AppCompatTextView idView, AppCompatTextView cityView, AppCompatTextView dateView, AppCompatTextView priceView, AppCompatTextView statusView, ConstraintLayout card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.nameView = idView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.statusView = statusView;
    }

    public abstract void setReservation(Booking reservation);

}
