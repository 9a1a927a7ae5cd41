/*
 * Binds a two-option layout with confirm and cancel buttons, where each option is an included
 * service card paired with a checkbox. The constructor keeps references to the buttons, the root
 * constraint layout, both included cards and both checkboxes. A concrete binding implements
 * setState, which takes a GeofenceSettingsObservable.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.app.lib.widget.BoschCheckBox;
import com.bosch.innopark.ui.geofence.GeofenceSettingsObservable;
import com.google.android.material.card.MaterialCardView;

public abstract class CheckableOptionsBinding extends ViewDataBinding {

    public final Button negativeButton;
    public final Button positiveButton;
    public final ConstraintLayout container;
    public final ServiceCardBinding firstOption;
    public final BoschCheckBox firstCheckBox;
    public final ServiceCardBinding secondOption;
    public final BoschCheckBox secondCheckBox;
    // variables
    @Bindable
    protected GeofenceSettingsObservable mState;

    protected CheckableOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button negativeButton, Button positiveButton, ConstraintLayout rootView, ServiceCardBinding firstOption, Guideline guideline12, Guideline guideline13, ServiceCardBinding secondOption, MaterialCardView cardDailyCommuter, BoschCheckBox dailyCommuterCheckBox, MaterialCardView cardOccasionalVisitor, BoschCheckBox occasionalVisitorCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.container = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        // The daily-commuter checkbox is exposed as the first checkbox and the occasional-visitor
        // one as the second, so callers reach them only through these generic names.
        this.firstCheckBox = dailyCommuterCheckBox;
        this.secondCheckBox = occasionalVisitorCheckBox;
    }

    /**
     * Left to the concrete binding; mState above is the protected slot it has for the value.
     */
    public abstract void setState(GeofenceSettingsObservable State);
}
