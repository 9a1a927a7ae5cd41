// A plain stand-in for the check box of the com.bosch.app.lib.widget library (not served by any
// registry here), written for this app from its calls: an AppCompatCheckBox that layouts inflate
// and that code builds with new BoschCheckBox(context).
package com.bosch.app.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class BoschCheckBox extends AppCompatCheckBox {

    public BoschCheckBox(Context context) {
        super(context);
    }

    public BoschCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
