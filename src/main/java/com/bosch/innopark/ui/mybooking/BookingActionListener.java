/*
 * Click callbacks for a booking's check-in/out, details, cancel and scan actions.
 */
package com.bosch.innopark.ui.mybooking;

import android.view.View;

public interface BookingActionListener {
    void onCheckInOutClick(View view);

    void onDetailsClick(View view);

    void onCancelClick(View view);

    void onScanClick(View view);
}
