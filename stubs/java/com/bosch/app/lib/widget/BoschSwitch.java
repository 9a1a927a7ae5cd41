// A plain stand-in for the switch of the com.bosch.app.lib.widget library (not served by any
// registry here), written for this app from its calls: a SwitchCompat (so a CompoundButton with
// setChecked and setOnCheckedChangeListener) that layouts inflate.
package com.bosch.app.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class BoschSwitch extends SwitchCompat {

    public BoschSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
