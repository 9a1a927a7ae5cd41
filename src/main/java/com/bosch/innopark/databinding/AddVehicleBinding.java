/*
 * Holds the add-vehicle form's views for RegistrationFormBinding and binds no data to them. The
 * constructor looks up every view once, by id, through the slot table below. It casts each slot to
 * its widget type and hands them all to the superclass. After that the dirty-flag methods only
 * track whether a rebind is scheduled, and executeBindings has nothing to write, so a rebind just
 * clears the flag.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_add_vehicle. It has no variables; every view is found by id.
 */
public class AddVehicleBinding extends RegistrationFormBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
    // is found without an id, and every slot from 1 to 21 has exactly one id here. The count of 22
    // passed below must therefore stay one more than the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.guidelineStart, 3);
    sViewsWithIds.put(R.id.guidelineEnd, 4);
    sViewsWithIds.put(R.id.tvVehicleTypeLabel, 5);
    sViewsWithIds.put(R.id.vehicleTypeRadioGroup, 6);
    sViewsWithIds.put(R.id.radioBike, 7);
    sViewsWithIds.put(R.id.radioCar, 8);
    sViewsWithIds.put(R.id.radioFleet, 9);
    sViewsWithIds.put(R.id.tvVehicleDetailsLabel, 10);
    sViewsWithIds.put(R.id.vehicleNumberLayout, 11);
    sViewsWithIds.put(R.id.etVehicleNumber, 12);
    sViewsWithIds.put(R.id.vehicleModelLayout, 13);
    sViewsWithIds.put(R.id.tvVehicleModelLabel, 14);
    sViewsWithIds.put(R.id.vehicleModelInputLayout, 15);
    sViewsWithIds.put(R.id.etVehicleModel, 16);
    sViewsWithIds.put(R.id.makeModelLayout, 17);
    sViewsWithIds.put(R.id.etMakeModel, 18);
    sViewsWithIds.put(R.id.rfidTagLayout, 19);
    sViewsWithIds.put(R.id.etRfidTag, 20);
    sViewsWithIds.put(R.id.btnSubmit, 21);
  }

  // views
  private final ConstraintLayout mboundView0;

  public AddVehicleBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns the views ordered by slot, so the
    // private constructor can read them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private AddVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's parameter order, not the slot order; for example the third
    // argument is slot 21, the submit button. Moving a view to another slot means changing its
    // cast here as well as its entry in the table above.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RadioButton) bindings[7]
        , (Button) bindings[21]
        , (RadioButton) bindings[8]
        , (TextInputEditText) bindings[12]
        , (TextInputEditText) bindings[20]
        , (TextInputEditText) bindings[18]
        , (AppCompatAutoCompleteTextView) bindings[16]
        , (RadioButton) bindings[9]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (TextInputLayout) bindings[19]
        , (Toolbar) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (TextInputLayout) bindings[11]
        , (TextInputLayout) bindings[15]
        , (TextInputLayout) bindings[17]
        , (RadioGroup) bindings[6]
        , (LinearLayout) bindings[13]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the root's tag drops the marker that mapBindings used to find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit in place of the all-ones start value, so
        // hasPendingBindings stays true until the scheduled executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
