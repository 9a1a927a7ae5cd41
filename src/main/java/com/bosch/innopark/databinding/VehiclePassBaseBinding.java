/*
 * Base for vehicle pass bindings. The constructor receives the pass image and four text views, and
 * forwards the component, root and local field count to ViewDataBinding.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VehiclePassBaseBinding extends ViewDataBinding{

    protected VehiclePassBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView successVehicleImg, android.widget.TextView vehicleModelText, android.widget.TextView vehiclePassCollectView, android.widget.TextView vehicleRegNoText, android.widget.TextView vehicleTypeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
