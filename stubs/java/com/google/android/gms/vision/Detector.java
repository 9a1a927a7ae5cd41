// A plain stand-in for Detector of Google Mobile Vision (play-services-vision, not served by any
// registry here), written for this app from its calls: a detector finds items in a picture and
// hands them to the Processor set with setProcessor.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    /**
     * Receives what the detector finds in each picture.
     */
    public interface Processor<T> {

        void release();

        void receiveDetections(Detections<T> detections);
    }

    /**
     * What one picture gave.
     */
    public static class Detections<T> {

        private final SparseArray<T> detectedItems;

        Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /**
     * Finds the items in one picture.
     *
     * @return the items found, keyed by an id; empty if none
     */
    protected abstract SparseArray<T> detect(Bitmap picture);

    /**
     * Runs the detector on a picture from the camera source and hands the result to the
     * processor, if one is set.
     */
    void receivePicture(Bitmap picture) {
        final SparseArray<T> items = detect(picture);
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }
}
