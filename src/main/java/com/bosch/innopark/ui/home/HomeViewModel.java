/*
 * Holds home-screen state that survives configuration changes and forwards network work to a
 * HomeRepository. The repository's LiveData is returned unchanged, except for default-parking
 * updates, which also broadcast an intent on success. Two java.util.Timer instances drive periodic
 * work from background threads: one posts formatted clock text every second, the other posts a
 * refresh signal every 30 seconds. Geocoder helpers turn coordinates into address text on the
 * calling thread. onCleared cancels both timers.
 */
package com.bosch.innopark.ui.home;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bosch.innopark.ParkZeusApplication;
import com.bosch.innopark.R;
import com.bosch.innopark.data.Result;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.SearchItem;
import com.bosch.innopark.utility.LogUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomeViewModel extends AndroidViewModel {
    private final MutableLiveData<ParkingInfo> parkingDetails;
    /**
     * Receives null every 30 seconds once startRefresh runs. The value carries nothing; only the
     * emission itself matters.
     */
    private final MutableLiveData<String> refreshTrigger;
    private static final String TAG = HomeViewModel.class.getSimpleName();

    /**
     * Not final because a cancelled Timer cannot schedule again, so resetRefreshTimer replaces it.
     */
    private Timer refreshTimer;
    private final Timer clockTimer;

    private final HomeRepository repository;

    public HomeViewModel(Application application) {
        super(application);
        parkingDetails = new MutableLiveData<>();
        refreshTrigger = new MutableLiveData<>();
        refreshTimer = new Timer();
        clockTimer = new Timer();
        repository = new HomeRepository();
    }

    /**
     * Unknown types fall back to the car-with-pad icon whatever isAllowedOnPad says. A null
     * vehicleType throws NullPointerException, as a switch on a null String does.
     */
    public int getVehicleIcon(String vehicleType, boolean isAllowedOnPad) {
        int res;
        switch (vehicleType) {
            case "CAR":
                res = isAllowedOnPad ? R.drawable.ic_car_withpad : R.drawable.ic_car;
                break;

            case "BIKE":
                res = isAllowedOnPad ? R.drawable.ic_bike_withpad : R.drawable.ic_bike;
                break;

            case "FLEET":
                res = isAllowedOnPad ? R.drawable.ic_fleet_withpad : R.drawable.ic_fleet;
                break;

            default:
                res = R.drawable.ic_car_withpad;
                break;
        }

        return res;
    }

    /**
     * Each call schedules another task on the shared clockTimer and returns a new LiveData, so two
     * calls mean two tasks ticking until onCleared. The first tick comes after 10 ms. postValue is
     * used because the task runs on the timer's thread.
     */
    public LiveData<String> clockTicks() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                String currentTime = formatCurrentTime();
                liveData.postValue(currentTime);
            }
        };

        clockTimer.scheduleAtFixedRate(timerTask, 10, 1000);
        return liveData;
    }

    LiveData<Result> getDirections(LatLng curLocation, LatLng dest) {
        return repository.getDirections(curLocation, dest);
    }

    public LiveData<Result> fetchParkingLocations(HashMap<String, Object> body) {
        return repository.fetchParkingLocations(body);
    }

    public SearchItem parseQuickInfo(String quickInfoString) {
        return new Gson().fromJson(quickInfoString, SearchItem.class);
    }

    /**
     * Joins the first address line and its locality with ", ". A null locality becomes empty, so
     * "1 Main Rd" gives "1 Main Rd, ". On any failure, including no match, both parts stay empty
     * and the result is just ", ".
     */
    public String getAddressFromLatLng(double lati, double longi) {
        String addressData = "";
        String addresscity = "";
        Geocoder geocoder = new Geocoder(ParkZeusApplication.getAppContext(), Locale.getDefault());
        try {
            List<Address> listAddresses = geocoder.getFromLocation(lati, longi, 1);
            addressData = listAddresses.get(0).getAddressLine(0);
            addresscity = listAddresses.get(0).getLocality();
            if (addresscity == null) {
                addresscity = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressData + ", " + addresscity;
    }

    public void setParkingDetails(ParkingInfo info) {
        parkingDetails.setValue(info);
    }

    public LiveData<Result> getQuickInfo(String url) {
        return repository.getQuickInfo(url);
    }

    /**
     * A new formatter per call means the clock's timer thread never shares an instance. It uses
     * the default locale and a 12-hour clock with an AM/PM marker.
     */
    public String formatCurrentTime() {
        return (new SimpleDateFormat("dd MMM,hh:mm a")).format(new Date());
    }

    /**
     * The address is split on commas and the fourth-from-last part is kept. For "a, b, c, d, e, f"
     * the split gives 6 parts, so index 2 is chosen and the result is " c", with its leading space
     * kept. Any failure returns an empty string.
     */
    public String getLocalityName(double latitude, double longitude) {
        String localityName = "";
        Geocoder geocoder = new Geocoder(ParkZeusApplication.getAppContext(), Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String address = addresses.get(0).getAddressLine(0); // 0 to obtain first possible address
            String[] addressIntermediate = address.split(",");
            // Falls back to the whole address line when it has few parts
            localityName = address;
            if (addressIntermediate.length > 4)
                localityName = addressIntermediate[addressIntermediate.length - 4];
        } catch (Exception e) {
            LogUtils.debug(TAG, "getLocalityNameByLatLng: ");
        }
        return localityName;
    }

    public LiveData<Result> getUserDetails() {
        return repository.getUserDetails();
    }

    /**
     * Transformations.map runs its function only while the returned LiveData has an active
     * observer. The broadcast therefore goes out when a successful Result reaches that observer,
     * and the Result itself passes through unchanged.
     */
    public LiveData<Result> updateDefaultParking(String parkingId) {
        LiveData<Result> map = Transformations.map(
                repository.addDefaultParking(parkingId),
                result -> {
                    if (result.success) {
                        getApplication().sendBroadcast(
                                new Intent("com.bosch.parkzeus.GEOFENCE_CONFIG_CHANGED"));
                    }
                    return result;
                });

        return map;
    }

    public LiveData<ParkingInfo> getParkingDetails() {
        return parkingDetails;
    }

    public LiveData<String> getRefreshTrigger() {
        return refreshTrigger;
    }

    public LiveData<Result> getVehicles() {
        return repository.getVehicles();
    }

    /**
     * Resets first so repeated calls restart the schedule instead of stacking tasks. The first
     * signal comes 30 seconds after the call, then one every 30 seconds.
     */
    void startRefresh() {
        resetRefreshTimer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                refreshTrigger.postValue(null);
            }
        };
        refreshTimer.scheduleAtFixedRate(timerTask, 30 * 1000, 30 * 1000);
    }

    /**
     * A cancelled Timer rejects new tasks, so a fresh one replaces it. Calling this on its own
     * simply stops refresh signals.
     */
    void resetRefreshTimer() {
        refreshTimer.cancel();
        refreshTimer = new Timer();
    }

    @Override
    protected void onCleared() {
        // Stops both timer threads so no ticks are posted after the ViewModel is gone.
        refreshTimer.cancel();
        clockTimer.cancel();
        super.onCleared();
    }
}
