// A plain stand-in for CameraSource of Google Mobile Vision (play-services-vision, not served by
// any registry here), written for this app from its calls. There is no camera here: start() takes
// the picture file named by the system property "camera.image" (if set) as the one frame the
// camera sees and, on the main thread, runs the detector on it, which hands its result to the
// detector's Processor.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class CameraSource {

    /**
     * System property naming the picture file the stand-in camera sees.
     */
    public static final String IMAGE_PROPERTY = "camera.image";

    private final Detector<?> detector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingFrame;

    private CameraSource(Builder builder) {
        this.detector = builder.detector;
    }

    public static class Builder {

        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * The picture file is given to the detector at its own size, so the requested preview
         * size changes nothing here.
         */
        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        /**
         * A picture file has no lens to focus, so this changes nothing here.
         */
        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }

    /**
     * Starts the camera. With "camera.image" set, its picture is given to the detector on the main
     * thread once the caller returns; without it the camera sees nothing.
     *
     * @throws IOException if "camera.image" names a file that cannot be read
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        stop();
        final String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return this;
        }
        final File picture = new File(path);
        if (!picture.canRead()) {
            throw new IOException("Could not open camera: cannot read " + picture);
        }
        pendingFrame = () -> {
            pendingFrame = null;
            final Bitmap frame = BitmapFactory.decodeFile(picture.getPath());
            if (frame != null) {
                detector.receivePicture(frame);
            }
        };
        mainHandler.post(pendingFrame);
        return this;
    }

    /**
     * Stops the camera; a frame not yet given to the detector is dropped.
     */
    public void stop() {
        if (pendingFrame != null) {
            mainHandler.removeCallbacks(pendingFrame);
            pendingFrame = null;
        }
    }

    public void release() {
        stop();
    }
}
