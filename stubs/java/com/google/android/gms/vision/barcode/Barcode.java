// A plain stand-in for Barcode of Google Mobile Vision (play-services-vision, not served by any
// registry here), written for this app from its calls: one code found in a picture.
package com.google.android.gms.vision.barcode;

public class Barcode {

    /**
     * Any format the detector can read.
     */
    public static final int ALL_FORMATS = 0;
    public static final int QR_CODE = 256;

    /**
     * The decoded text.
     */
    public String displayValue;
}
