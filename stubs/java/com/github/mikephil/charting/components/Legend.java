// A plain stand-in for Legend of MPAndroidChart (not served by any registry here), written for
// this app from its calls: the chart's legend, which the app only switches off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
