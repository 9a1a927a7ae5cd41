/*
 * Scans a QR code with the camera to pick the parking and slot for a booking, then opens the
 * check-in screen. The booking arrives as argument "b". Each onResume builds a new barcode
 * detector and camera source and attaches them to the preview surface, and each onPause releases
 * the camera source, so scanning runs only while the fragment is resumed. A detection is posted to
 * the main thread through the message view. Its text is parsed as JSON holding parkingId and
 * slotNo, written into the booking, and the scanner leaves before check-in starts.
 */
package com.bosch.innopark.ui.mybooking;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.CheckInOutDetails;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.databinding.QrScannerBindingBase;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.ui.FragmentContainerActivity;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class QrScannerFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreateView and changed in place with the scanned parking and
     * slot before it goes to check-in.
     */
    private Booking booking;
    /**
     * Used only as a main-thread handle for posting detection results.
     */
    private TextView messageView;
    private SurfaceView previewView;
    /**
     * Recreated on every resume; the previous one is released in onPause.
     */
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * Text of the latest handled code, overwritten on each detection.
     */
    private String scannedValue = "";

    public static QrScannerFragment newInstance(Booking booking) {
        Bundle args = new Bundle();
        args.putParcelable("b", booking);
        QrScannerFragment fragment = new QrScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(QrScannerBindingBase binding) {
        previewView = binding.qrCodeSurface;
        messageView = binding.scannerValue;
        // Cancel leaves the same way the system back button does.
        binding.cancelButton.setOnClickListener(v -> goBack());
    }

    private void goBack() {
        requireActivity().onBackPressed();
    }

    private void startScanner() {
        // Any barcode format is accepted; the content is checked only by the JSON parse below.
        barcodeDetector = new BarcodeDetector.Builder(requireContext()).setBarcodeFormats(Barcode.ALL_FORMATS).build();
        // Requests a 1920 by 1080 preview with autofocus; the camera source picks the nearest size
        // the device supports.
        cameraSource = new CameraSource.Builder(requireContext(), barcodeDetector).setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true)
                .build();
        previewView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // The camera starts only when the surface exists and permission is already
                    // granted. Otherwise permission is requested with code 201, and the camera
                    // starts in the next startScanner, which runs on the resume after the grant.
                    if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(previewView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 201);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away; the camera is released separately
                // in onPause.
                cameraSource.stop();
            }
        });

        // Detections arrive on the detector's processing thread, so all fragment and booking work
        // is posted to the main thread.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames without a code are ignored; when one frame holds several codes, only the
                // first is used.
                if (barcodes.size() != 0) {
                    messageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A later frame of the same code finds the scanner already left, and
                            // is dropped.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            scannedValue = barcodes.valueAt(0).displayValue;
                            try {
                                // The code text must be a JSON object with string fields parkingId
                                // and slotNo; anything else ends in the JSONException branch while
                                // scanning carries on.
                                JSONObject jsonObject = new JSONObject(scannedValue);
                                CheckInOutDetails checkInOutDetails = booking.getCheckInCheckOutDto();
                                // A booking not yet checked in has no check-in details to hold
                                // the slot.
                                if (checkInOutDetails == null) {
                                    checkInOutDetails = new CheckInOutDetails();
                                }
                                // The parking id is written onto the booking's existing parking
                                // object; only the check-in details are created when missing.
                                ParkingInfo parkingDetails = booking.getParking();
                                parkingDetails.setParkingId(jsonObject.getString("parkingId"));
                                checkInOutDetails.setSlotNo(jsonObject.getString("slotNo"));
                                booking.setParking(parkingDetails);
                                booking.setCheckInCheckOutDto(checkInOutDetails);
                                requireActivity().onBackPressed();
                                // The booking now carries the scanned parking and slot into the
                                // check-in screen.
                                startActivity(FragmentContainerActivity.createIntentWithBooking(getActivity(), FragmentContainerActivity.FRAGMENT_CHECK_IN, booking));
                            } catch (JSONException e) {
                                // An unreadable code is only logged, so the user sees nothing and
                                // can scan again.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        // A surface that outlived the pause (a permission dialog, for one) gets no new
        // surfaceCreated, so the new camera source is started here.
        Surface surface = previewView.getHolder().getSurface();
        if (surface != null && surface.isValid()
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(previewView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, before startScanner uses previewView, which onResume calls after
        // onCreateView.
        QrScannerBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.scanner_fragment, null, false);
        bindViews(binding);
        Bundle arguments = getArguments();
        if (arguments != null) {
            booking = arguments.getParcelable("b");
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera; onResume builds a new detector and camera source through startScanner.
        cameraSource.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume and on every return, e.g. after the permission dialog closes.
        startScanner();
    }
}
