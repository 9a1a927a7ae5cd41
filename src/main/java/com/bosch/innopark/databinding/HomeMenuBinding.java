/*
 * Holds the views of a home menu with two radio options, each paired with a ConstraintLayout
 * Group, city and country autocomplete inputs, header texts and a RecyclerView. Two bindable
 * variables, an EmergencyClickHandler and a SosListAdapter, are set through abstract setters a
 * subclass implements. No logic runs here; the class only fixes which views the subclass must
 * supply and in what order.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.ui.home.emergency.SosListAdapter;
import com.bosch.innopark.ui.home.emergency.EmergencySupportFragment.EmergencyClickHandler;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class HomeMenuBinding extends ViewDataBinding {

    /**
     * Click handler exposed to the layout as a bindable variable; it is set through setHomeItem.
     */
    @Bindable
    protected EmergencyClickHandler homeItem;

    /**
     * Adapter kept as a bindable variable so the layout can reach it; it is set through
     * setHomeCategory.
     */
    @Bindable
    protected SosListAdapter homeCategory;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once, so a
     * caller can show or hide a whole option with one call.
     */
    public final Group groupFirst;

    public final AppCompatRadioButton radioFirst;

    public final Group groupSecond;

    public final AppCompatRadioButton radioSecond;

    public final AppCompatAutoCompleteTextView cityInput;

    public final AppCompatAutoCompleteTextView countryInput;

    public final AppCompatImageView cityIcon;

    public final TextView titleView;

    public final TextView subtitleView;

    public final AppCompatImageView arrowIcon;

    public final TextView labelView;

    public final TextView hintView;

    public final RecyclerView itemList;

    /**
     * The arguments come in layout order, so input layouts, cards, placeHolder, hintText and
     * radioGroup fall between the views kept in fields. Several share a type, such as the
     * AppCompatAutoCompleteTextView inputs and the many TextViews, so a subclass must pass them in
     * exactly this order.
     */
    protected HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout cityInputLayout, Group groupFirst, AppCompatRadioButton radioFirst, TextInputLayout countryInputLayout, Group groupSecond, AppCompatRadioButton radioSecond, AppCompatAutoCompleteTextView cityInput, AppCompatAutoCompleteTextView countryInput, AppCompatImageView cityIcon, TextView titleView, TextView subtitleView, TextView placeHolder, MaterialCardView header, AppCompatImageView arrowIcon, TextView labelView, TextView hintView, TextView hintText, MaterialCardView bottomCard, RecyclerView itemList, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupFirst = groupFirst;
        this.radioFirst = radioFirst;
        this.groupSecond = groupSecond;
        this.radioSecond = radioSecond;
        this.cityInput = cityInput;
        this.countryInput = countryInput;
        this.cityIcon = cityIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.arrowIcon = arrowIcon;
        this.labelView = labelView;
        this.hintView = hintView;
        this.itemList = itemList;
    }

    public abstract void setHomeItem(EmergencyClickHandler homeItem);

    public abstract void setHomeCategory(SosListAdapter homeCategory);

}
