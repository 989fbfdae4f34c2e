// Stand-in for the mjzuo location library (not served here): locates the device with the one way this
// stand-in has, GoogleGeocoding over Android's LocationManager, whatever geocoding type is chosen.
package com.mjzuo.location;

import android.content.Context;

import com.mjzuo.location.location.GoogleGeocoding;
import com.mjzuo.location.location.IGeocoding;

public class GeocodingManager {
    private final IGeocoding geocoding;

    public GeocodingManager(Context context, GeoOption option) {
        geocoding = new GoogleGeocoding(context, option.option);
    }

    public void start(IGeocoding.ISiLoResponseListener listener) {
        geocoding.start(listener);
    }

    public static class GeoOption {
        private GoogleGeocoding.SiLoOption option;

        public GeoOption setGeoType(int geoType) {
            return this;
        }

        public GeoOption setOption(GoogleGeocoding.SiLoOption option) {
            this.option = option;
            return this;
        }
    }
}
