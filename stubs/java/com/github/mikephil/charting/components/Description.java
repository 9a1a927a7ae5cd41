// A plain stand-in for Description of MPAndroidChart (not served by any registry here), written
// for this app from its calls: the chart's description text, which the app only switches off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
