// A plain stand-in for the button of the com.bosch.app.lib.widget library (not served by any
// registry here), written for this app from its calls: an AppCompatButton (used as an
// android.widget.Button) that layouts inflate.
package com.bosch.app.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class BoschButton extends AppCompatButton {

    public BoschButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
