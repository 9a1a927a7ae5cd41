// A plain stand-in for the label of the com.bosch.app.lib.widget library (not served by any
// registry here), written for this app from its calls: an AppCompatTextView that layouts inflate.
package com.bosch.app.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoschLabel extends AppCompatTextView {

    public BoschLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
