// Stand-in for the mjzuo location library (not served here): a position in degrees.
package com.mjzuo.location.bean;

public class Latlng {
    private final double latitude;
    private final double longitude;

    public Latlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Latlng{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
