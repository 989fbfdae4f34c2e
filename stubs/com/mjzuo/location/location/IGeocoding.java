// Stand-in for the mjzuo location library (not served here): a way of locating the device.
package com.mjzuo.location.location;

import com.mjzuo.location.bean.Latlng;

public interface IGeocoding {

    void start(ISiLoResponseListener listener);

    interface ISiLoResponseListener {
        void onSuccess(Latlng latlng);

        void onFail(String errorMsg);
    }
}
