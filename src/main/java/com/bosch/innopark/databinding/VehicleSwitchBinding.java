/*
 * Gives final references to the views of a vehicle settings card, and declares a bindable
 * GeofenceSettingsObservable variable. The views are an enable switch, an icon, title and subtitle
 * texts, the card itself and three nested row bindings. A subclass supplies the views in
 * constructor order and implements setVehicle to store the variable.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.app.lib.widget.BoschSwitch;
import com.bosch.innopark.ui.geofence.GeofenceSettingsObservable;

public abstract class VehicleSwitchBinding extends ViewDataBinding {
    /**
     * A nested binding for an included row layout, so the row's own views are reached through this
     * field rather than directly.
     */
    @NonNull
    public final TitleSubtitleBinding firstRow;
    @NonNull
    public final BoschSwitch enableSwitch;
    @NonNull
    public final TitleSubtitleBinding secondRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final TitleSubtitleBinding thirdRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Protected, bindable holder for the settings object, written through setVehicle in a
     * subclass. It may be null.
     */
    @Bindable
    protected GeofenceSettingsObservable vehicle;
    /**
     * Arguments follow the layout's view order. The parameter named card, not card2, becomes the
     * card field, so a subclass must pass the views in exactly this order.
     */
    protected VehicleSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bosch.innopark.databinding.TitleSubtitleBinding firstRow
        , com.bosch.app.lib.widget.BoschSwitch enableSwitch
        , com.bosch.innopark.databinding.TitleSubtitleBinding secondRow
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.appcompat.widget.AppCompatImageView icon
        , com.google.android.material.card.MaterialCardView card
        , com.google.android.material.card.MaterialCardView card2
        , com.bosch.innopark.databinding.TitleSubtitleBinding thirdRow
        , androidx.appcompat.widget.AppCompatTextView labelOne
        , androidx.appcompat.widget.AppCompatTextView labelTwo
        , androidx.appcompat.widget.AppCompatTextView labelVndMappedUserId
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.enableSwitch = enableSwitch;
        this.secondRow = secondRow;
        this.icon = icon;
        this.card = card;
        this.thirdRow = thirdRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Null is allowed; the subclass decides how the new settings reach the views.
     */
    public abstract void setVehicle(@Nullable GeofenceSettingsObservable Vehicle);
}
