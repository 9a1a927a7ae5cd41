/*
 * Hosts the vehicle form fragment for both adding and updating a vehicle, and reacts when that
 * form is submitted. A vehicle passed in under "UPDATE_VEHICLE" is handed to the fragment as its
 * argument. After an update the app returns to the vehicle list with a toast. After an add the
 * entered details are forwarded to the success screen and this activity finishes.
 */
package com.bosch.innopark.ui.myvehicles;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bosch.innopark.R;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.ui.BaseActivity;

public class AddVehicleActivity extends BaseActivity implements AddVehicleFragment.AddVehicleCallback {

    private VehicleList.Vehicle vehicleToUpdate;
    private FragmentManager fragmentManager;

    @Override
    public void onVehicleSubmitted(String num, String make, String subType, String type, boolean isUpdate) {

        if (isUpdate) {
            showToastRes(R.string.vehicleUpdateSuccess);

            Intent myVehiclesActivity = new Intent(this, MyVehiclesActivity.class);
            // CLEAR_TOP brings back an existing vehicle list instance and closes the activities
            // stacked above it, this one included.
            myVehiclesActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myVehiclesActivity);
        } else {
            Bundle args = new Bundle();
            // AddVehicleSuccessActivity reads these four keys back to fill its summary.
            args.putString("number", num);
            args.putString("makemodel", make);
            args.putString("subType", subType);
            args.putString("type", type);

            Intent vehicleSuccess = new Intent(this, AddVehicleSuccessActivity.class);
            vehicleSuccess.putExtra("secondary_button_text", R.string.pz_myvehicles);
            vehicleSuccess.putExtra("title", R.string.addedSuccess);
            vehicleSuccess.putExtra("success_message", R.string.vehicleSuccess);
            vehicleSuccess.putExtras(args);

            startActivity(vehicleSuccess);
            // Finishing here means Back from the success screen does not reopen the filled-in
            // form.
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_add_vehicle);

        if (getIntent() != null && getIntent().getExtras() != null){

            // MyVehiclesActivity sends this extra from its "update details" action.
            vehicleToUpdate = getIntent().getExtras().getParcelable("UPDATE_VEHICLE");
        }

        fragmentManager = getSupportFragmentManager();
        AddVehicleFragment fragment = new AddVehicleFragment();
        fragment.setListener(this);

        if (vehicleToUpdate != null) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("UPDATE_VEHICLE", vehicleToUpdate);

            fragment.setArguments(bundle);
        }

        // On recreation the fragment manager restores its own fragment, so the new instance is not
        // added and the listener is set again on the restored one, since the listener is not part
        // of the saved state.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.mainFrame, fragment);
            transaction.commit();
        } else if (fragmentManager.findFragmentById(R.id.mainFrame) instanceof AddVehicleFragment) {
            ((AddVehicleFragment) fragmentManager.findFragmentById(R.id.mainFrame)).setListener(this);
        }

    }
}
