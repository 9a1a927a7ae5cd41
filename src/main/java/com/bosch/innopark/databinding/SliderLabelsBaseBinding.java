/*
 * Base binding for a slider with a text label on each side; it only stores the three views it is
 * given so subclasses and callers can reach them.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bosch.app.lib.widget.BoschSlider;

public abstract class SliderLabelsBaseBinding extends ViewDataBinding {

    @NonNull
    public final BoschSlider slider;

    @NonNull
    public final TextView minLabel;

    @NonNull
    public final TextView maxLabel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected SliderLabelsBaseBinding(Object bindingComponent, View root, int localFieldCount, BoschSlider slider, TextView minLabel, TextView maxLabel) {
        super(bindingComponent, root, localFieldCount);
        this.slider = slider;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }
}
