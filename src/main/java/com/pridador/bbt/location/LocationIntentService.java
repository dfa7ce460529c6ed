/*
 * Turns a Location sent in an intent into a city name and sends it to a ResultReceiver that is
 * also taken from the intent. onHandleIntent stores the receiver in a field, checks the input,
 * geocodes to a single address and calls sendResult once on every path that has a receiver.
 * sendResult packs the message under RESULT_DATA_KEY with code 0 for success or 1 for failure,
 * then clears the field.
 */
package com.pridador.bbt.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.util.Log;

import com.pridador.bbt.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/***
 * Asynchronously handles an intent to convert a location to an address.
 * Sends a result to a receiver provided in the intent as an extra.
 */
public class LocationIntentService extends IntentService {

    private static final String TAG = "LocationIntentService";

    /**
     * Intent extra keys that callers must use when starting the service, plus the bundle key under
     * which the result message is returned.
     */
    private static final String RECEIVER_EXTRA = "com.pridador.bbt.location.RECEIVER";
    private static final String LOCATION_DATA_EXTRA = "com.pridador.bbt.location.LOCATION_DATA_EXTRA";
    private static final String RESULT_DATA_KEY = "com.pridador.bbt.location.RESULT_DATA_KEY";

    private static final int SUCCESS_RESULT = 0;
    private static final int FAILURE_RESULT = 1;

    /**
     * Set at the start of each intent and cleared by sendResult, so it only holds a value while
     * one intent is being handled.
     */
    private ResultReceiver resultReceiver;

    public LocationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String errorMessage = "";

        resultReceiver = intent.getParcelableExtra(RECEIVER_EXTRA);
        // Without a receiver the result could not be delivered, so the service only logs and
        // stops.
        if (resultReceiver == null) {
            Log.d(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);

        if (location == null) {
            errorMessage = getString(R.string.no_location_data_provided);
            Log.d(TAG, errorMessage);
            sendResult(FAILURE_RESULT, errorMessage);
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addressList = null;

        try {
            // Asking for at most 1 result means only the closest match is used.
            addressList = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1
            );
        } catch (IOException ioException) {
            // On either exception addressList stays null and errorMessage is set, so the failure
            // branch below sends this specific message.
            errorMessage = getString(R.string.service_not_available);
            Log.d(TAG, errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            errorMessage = getString(R.string.invalid_lat_long_used);
            Log.d(TAG, errorMessage + ". Latitude = " + location.getLatitude() +
                    ", Longitude = " + location.getLongitude(), illegalArgumentException);
        }

        if (addressList != null && addressList.size() != 0) {
            Address address = addressList.get(0);

            Log.d(TAG, getString(R.string.address_found) + address);

            // Only the locality is sent, so an address with no locality still counts as a success
            // but carries a null message.
            sendResult(SUCCESS_RESULT, address.getLocality());

        } else {
            // An empty message here means no exception occurred and the geocoder simply found no
            // address.
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found);
                Log.d(TAG, errorMessage);
            }
            sendResult(FAILURE_RESULT, errorMessage);
        }
    }

    private void sendResult(int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_DATA_KEY, message);

        resultReceiver.send(resultCode, bundle);

        resultReceiver = null;
    }
}
