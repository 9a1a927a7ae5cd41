/*
 * Adds a summary of a newly added vehicle to the shared success screen. It reads the registration
 * number, make/model and sub-type from the launching intent and picks an icon from the vehicle
 * type. Without extras it returns the layout with its fields left as they are.
 */
package com.bosch.innopark.ui.myvehicles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.ui.PzSuccessScreenActivity;
import com.bosch.innopark.utility.ImageUtils;

public class AddVehicleSuccessActivity extends PzSuccessScreenActivity {
    @Override
    protected View createExtraView() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_vehicle_success, null);
        // The keys match those AddVehicleActivity puts in for a new vehicle.
        Bundle args = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : null;

        if (args != null) {
            TextView vehicleNumberTextView = view.findViewById(R.id.vehicleRegNoTextView);
            TextView vehicleModelTextView = view.findViewById(R.id.vehicleModelTextView);
            TextView vehicleTypeTextView = view.findViewById(R.id.vehicleTypeTextView);

            vehicleNumberTextView.setText(args.getString("number"));
            vehicleModelTextView.setText(args.getString("makemodel"));
            vehicleTypeTextView.setText(args.getString("subType"));

            // Only the type is given to Category, which is enough for ImageUtils to pick the
            // vehicle icon.
            Category category = new Category(null, args.getString("type"));
            ImageView iconImageView = view.findViewById(R.id.success_vehicle_img);
            iconImageView.setImageResource(ImageUtils.getVehicleIconRes(category));
        }

        return view;
    }
}
