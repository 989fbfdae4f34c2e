// Stand-in for the mjzuo location library (not served here): reports the location Android's
// LocationManager last had for the device (GPS or network provider, in the order the option asks), or
// an error when it has none. No geocoding service is asked, and no new fix is requested.
package com.mjzuo.location.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mjzuo.location.bean.Latlng;

public class GoogleGeocoding implements IGeocoding {
    private final Context context;
    private final SiLoOption option;

    public GoogleGeocoding(Context context, SiLoOption option) {
        this.context = context;
        this.option = option != null ? option : new SiLoOption();
    }

    @Override
    public void start(ISiLoResponseListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = option.gpsFirst
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        try {
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    listener.onSuccess(new Latlng(location.getLatitude(), location.getLongitude()));
                    return;
                }
            }
        } catch (SecurityException e) {
            listener.onFail("no location permission: " + e.getMessage());
            return;
        }
        listener.onFail("no location known for the device");
    }

    public static class SiLoOption {
        private boolean gpsFirst = true;

        /** Only the last known location is read, so there is no request whose kind or interval this sets. */
        public SiLoOption setRequestTepe(int requestType) {
            return this;
        }

        public SiLoOption setGpsFirst(boolean gpsFirst) {
            this.gpsFirst = gpsFirst;
            return this;
        }
    }
}
