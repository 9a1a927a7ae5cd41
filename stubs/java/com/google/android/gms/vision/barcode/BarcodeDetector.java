// A plain stand-in for BarcodeDetector of Google Mobile Vision (play-services-vision, not served
// by any registry here), written for this app from its calls. It reads QR codes, for real, with
// ZXing (com.google.zxing:core); other formats are not read.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeDetector extends Detector<Barcode> {

    private final int barcodeFormats;

    private BarcodeDetector(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public static class Builder {

        private int barcodeFormats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        /**
         * @param barcodeFormats Barcode.ALL_FORMATS or an or-ed set of format constants
         */
        public Builder setBarcodeFormats(int barcodeFormats) {
            this.barcodeFormats = barcodeFormats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(barcodeFormats);
        }
    }

    /**
     * Reads the QR code in the picture, if the formats asked for include QR codes.
     *
     * @return the code found at key 0, or nothing
     */
    @Override
    protected SparseArray<Barcode> detect(Bitmap picture) {
        final SparseArray<Barcode> barcodes = new SparseArray<>();
        if (barcodeFormats != Barcode.ALL_FORMATS && (barcodeFormats & Barcode.QR_CODE) == 0) {
            return barcodes;
        }
        final int width = picture.getWidth();
        final int height = picture.getHeight();
        final int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            final Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            final Barcode barcode = new Barcode();
            barcode.displayValue = result.getText();
            barcodes.put(0, barcode);
        } catch (ReaderException e) {
            // No readable QR code in this picture: nothing is detected.
        }
        return barcodes;
    }
}
