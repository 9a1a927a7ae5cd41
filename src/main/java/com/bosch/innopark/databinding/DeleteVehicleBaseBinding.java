/*
 * Gives final, non-null handles to the views of a delete-vehicle popup: an image, the delete and
 * cancel buttons, and three text views for vehicle number, type and subtype. DeleteVehicleBinding
 * looks these views up and passes them in, so callers use the fields instead of finding views by
 * id.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteVehicleBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteImage;
    @NonNull
    public final Button deleteVehiclesButton;
    @NonNull
    public final TextView vehicleNumber;
    @NonNull
    public final TextView vehicleType;
    @NonNull
    public final TextView vehicleSubType;
    @NonNull
    public final Button cancelButton;
    /**
     * Parameters arrive sorted by view id name, not in field order. The assignments below map each
     * parameter onto its field, so that, for example, tVVehNo becomes vehicleNumber.
     */
    protected DeleteVehicleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView deleteImageView
        , android.widget.Button deleteVehiclesPopupBtn
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , android.widget.TextView labelDeleteVeh
        , android.widget.TextView tVVehNo
        , android.widget.TextView tVVehicleSubType
        , android.widget.TextView tVVehicleType
        , android.widget.Button textCancelPopup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImage = deleteImageView;
        this.deleteVehiclesButton = deleteVehiclesPopupBtn;
        this.vehicleNumber = tVVehNo;
        // tVVehicleSubType comes before tVVehicleType in the parameter list. Swapping these two
        // arguments at a call site would silently swap the type and subtype texts.
        this.vehicleType = tVVehicleType;
        this.vehicleSubType = tVVehicleSubType;
        this.cancelButton = textCancelPopup;
    }
}
