/*
 * Abstract binding for a frame layout that exposes only its included booking-status section; the
 * guidelines and title text passed to the constructor are not kept as fields.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {

    public final BookingStatusBinding contentSection;

    protected ContentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, Guideline guideline2, BookingStatusBinding contentSection, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentSection = contentSection;
    }
}
