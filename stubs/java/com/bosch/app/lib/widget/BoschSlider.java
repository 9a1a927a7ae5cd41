// A plain stand-in for the slider of the com.bosch.app.lib.widget library (not served by any
// registry here), written for this app from its calls: an AppCompatSeekBar (setMax, setMin,
// setKeyProgressIncrement, setProgress, setOnSeekBarChangeListener) that layouts inflate.
package com.bosch.app.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class BoschSlider extends AppCompatSeekBar {

    public BoschSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
